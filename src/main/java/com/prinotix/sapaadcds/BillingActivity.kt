package com.prinotix.sapaadcds

import com.google.android.play.core.install.model.AppUpdateType

private const val REQUEST_UPDATE: Int = 100
/**
 * Immediate updates take over the screen until they are installed.
 */
private const val APP_UPDATE_TYPE_SUPPORTED = AppUpdateType.IMMEDIATE
