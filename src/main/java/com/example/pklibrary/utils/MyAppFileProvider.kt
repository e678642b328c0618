/*
 * Subclasses androidx FileProvider without overriding any of its methods.
 */
package com.example.pklibrary.utils

import androidx.core.content.FileProvider

class MyAppFileProvider : FileProvider() {
	companion object{
		init { MyAppFileProvider() }
	}
}
