/*
 * Builds Android Handlers that post asynchronous messages where the API level allows, and keeps
 * one wrapped handler for the main looper.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Constructor

object HandlerFactory {
	/**
	 * Built once on first use of the object; any exception during creation leaves it null.
	 */
	val mainHandlerHolder: BaseMainHandler? = runCatching { MainHandler(createHandler(Looper.getMainLooper(), async = true)) }.getOrNull()
	
	// Creates an asynchronous handler where the platform allows it, otherwise a plain one.
	fun createHandler(looper: Looper, async: Boolean): Handler {
		if( async ) {
			val sdk = Build.VERSION.SDK_INT
			if( sdk >= 16 ) {
				// On API 28 and up, the static createAsync factory is called through reflection.
				if( sdk >= 28 ) {
					return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
				}
				val declaredConstructor: Constructor<Handler>
				try {
					// On API 16 to 27, the boolean of this hidden constructor is the async flag;
					// if it is absent, a plain handler is returned.
					declaredConstructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
				} catch ( e: NoSuchMethodException ) {
					return Handler(looper)
				}
				return declaredConstructor.newInstance(looper, null, true)
			}
		}
		return Handler(looper)
	}
}
