/*
 * Carries feedback text, related ids and images, with code defaulting to suggestion.
 */
package com.example.pklibrary.bean

import com.luck.picture.lib.entity.LocalMedia

class FeekBackBean(
    var content: String? = "",
    var code: String? = "suggestion",
    var zhishiId: String? = "",
    var questionId: String? = "",
    var image: String? = "",
    var selectImages: List<LocalMedia>? = null
)
