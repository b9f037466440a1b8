// Stand-in for Anko's AnkoInternals.internalStartActivity (anko-commons): starts the activity with
// the pairs as intent extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        // This stub adds the new-task flag when the context is not an activity, so such a context
        // can still start one, while Anko's internalStartActivity adds no flags.
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        for ((key, value) in params) {
            when {
                value == null -> intent.putExtra(key, null as String?)
                value is String -> intent.putExtra(key, value)
                value is Int -> intent.putExtra(key, value)
                value is Long -> intent.putExtra(key, value)
                value is Boolean -> intent.putExtra(key, value)
                value is Parcelable -> intent.putExtra(key, value)
                value is ArrayList<*> && value.all { it is Parcelable } ->
                    @Suppress("UNCHECKED_CAST")
                    intent.putParcelableArrayListExtra(key, value as ArrayList<Parcelable>)
                value is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        ctx.startActivity(intent)
    }
}
