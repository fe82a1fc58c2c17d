/*
 * Declares an empty FileProvider subclass that inherits all content URI behavior.
 */
package com.here.app.wego.share

import androidx.core.content.FileProvider

class ShareFileProvider : FileProvider()
