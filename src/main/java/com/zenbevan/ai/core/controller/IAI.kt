/*
 * Declares the AI operations: model selection, image retrieval, listener registration, and
 * recognition and mark requests, which report success as a Boolean.
 */
package com.zenbevan.ai.core.controller

import com.zenbevan.ai.lib.OnRecogListener
import com.zenbevan.ai.lib.bean.RecogData
import com.zenbevan.ai.lib.call.AI

interface IAI {
    fun aIModel():Int
    fun setAIModel(aiModel:Int):Boolean
    fun getImage():RecogData?
    fun setOnRecogListener(listener: OnRecogListener):Boolean
    fun recog(aiRecogRequest: AI.RecogCall.Data):Boolean
    fun mark(markData: AI.MarkCall.Data):Boolean
}
