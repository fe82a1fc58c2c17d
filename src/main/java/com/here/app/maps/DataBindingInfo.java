/*
 * Empty marker class carrying the data-binding build-info annotation.
 */
package com.here.app.maps;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
