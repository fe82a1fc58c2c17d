/*
 * Limits annotated Int values to GONE, INVISIBLE or VISIBLE, checked at source level.
 */
package com.here.components.utils

import android.view.View
import androidx.annotation.IntDef

@IntDef(View.GONE, View.INVISIBLE, View.VISIBLE)
@Retention(AnnotationRetention.SOURCE)
annotation class ViewVisibilityFlag
