/*
 * Declares an empty public class with no fields or methods.
 */
package com.prinotix.sapaadcds;

public class DataBindingTriggerClass {
}
