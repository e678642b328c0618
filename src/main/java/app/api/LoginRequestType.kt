package app.api

import com.example.pklibrary.bean.RequestLoginBean
import app.ui.MoshiHolder

/**
 * 文件名 LoginRequestType
 */
class LoginRequestType : MoshiHolder.TypeHolder<RequestLoginBean>()
