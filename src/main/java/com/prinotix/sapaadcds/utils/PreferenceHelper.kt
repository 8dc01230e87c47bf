/*
 * Wraps one private SharedPreferences file, "params", behind typed read and write overloads. init
 * must run before any other call, because prefs is lateinit and throws if it is unset. Each write
 * opens an editor, puts one value and commits it synchronously on the calling thread.
 */
package com.prinotix.sapaadcds.utils

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    private const val PREFS_NAME = "params"
    private lateinit var prefs:SharedPreferences

    const val ID_USER="id_user"
    const val TOKEN="token"

    fun init(context: Context){
        prefs= context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE)
    }

    /**
     * The second argument is the default returned when the key is absent; for example, read(TOKEN,
     * "none") gives "none" until a token is written.
     */
    fun read(key:String,value:String):String?{

        return prefs.getString(key,value)
    }
    fun read(key:String,value:Long):Long?{

        return prefs.getLong(key,value)
    }
    fun read(key:String,value:Boolean):Boolean{

        return prefs.getBoolean(key,value)
    }
    fun read(key:String,value:Int):Int{

        return prefs.getInt(key,value)
    }
    fun write(key:String,value:String){
        prefs.edit().run {
            putString(key,value)
            commit()
        }
    }
    fun write(key:String,value:Long){
        prefs.edit().run {
            putLong(key,value)
            commit()
        }
    }
    fun write(key:String,value:Boolean){
        prefs.edit().run {
            putBoolean(key,value)
            commit()
        }
    }
    fun write(key:String,value:Int){
        prefs.edit().run {
            putInt(key,value)
            commit()
        }
    }
    fun clearPrefs() {
        // Removes every key in the file, including any stored ID_USER and TOKEN values.
        prefs.edit().clear().commit()
    }
}
