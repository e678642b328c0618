/*
 * Subclasses JCommonService with no overrides, keeping all base behaviour.
 */
package com.example.pklibrary.service

import cn.jpush.android.service.JCommonService

class XService : JCommonService() {


}
