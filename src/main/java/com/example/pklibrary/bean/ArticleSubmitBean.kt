/*
 * Carries an article's type, title, text, image string and picked LocalMedia items for submission.
 */
package com.example.pklibrary.bean

import com.luck.picture.lib.entity.LocalMedia

class ArticleSubmitBean(
        var type: String = "",
        var title: String = "",
        var content: String = "",
        var image: String = "",
        var selectImages: List<LocalMedia> = emptyList()
)
