// Stand-in for the push service's client (Firebase Cloud Messaging), which can't be had here:
// getInstance().token answers this install's token as a completed Task, so device registration
// runs for real against the stand-in gateway.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val installToken = "push-" + UUID.randomUUID()

    val token: Task<String>
        get() = Tasks.forResult(installToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
