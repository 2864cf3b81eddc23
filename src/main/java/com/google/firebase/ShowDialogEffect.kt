package com.google.firebase

import kotlin.coroutines.Continuation

// Launched effect of MF.EndDialog: shows the dialog content
class ShowDialogEffect(private val showDialog: MutableState, completion: Continuation<Unit>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        showDialog.value = true
    }
}
