// Stand-in for the push SDK's Firebase Messaging delegate (com.jallavo.sdk.push.service), which no
// registry serves: the app's messaging service hands its calls on to it. A new messaging token
// becomes the SDK's push token; as there is no push service, a message is not shown.
package com.jallavo.sdk.push.service

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.jallavo.sdk.JallaVo

class FcmMessagingServiceDelegate(context: Context) {

    fun onNewToken(token: String) {
        JallaVo.getInstance().pushToken.set(token)
    }

    fun onMessageReceived(remoteMessage: RemoteMessage) {
    }

    fun onDestroy() {
    }
}
