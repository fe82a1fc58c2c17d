package com.here.app.wego.auto

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.view.Surface
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.OnDoneCallback
import androidx.car.app.Session
import androidx.car.app.SurfaceContainer
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarIconSpan
import androidx.car.app.model.CarText
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.GridItem
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestAppManager
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import com.here.app.wego.FlutterServicePlugin
import com.here.app.wego.StoredCredentials
import com.here.app.wego.appKeyId
import com.here.app.wego.platformchannels.pigeons.CalculateTripDataResponse
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The head unit for the car app's start (README) and its tests: starts WeGoCarService's session in
 * the car app library's test host, prints the template of the screen on top after each step, and
 * plays the Dart side over the method channels that the car app calls, with the answers the steps
 * give. Steps: answer:CHANNEL:METHOD:JSON, dart:CHANNEL:METHOD[:JSON], click:TEXT, type:TEXT,
 * search:TEXT, intent:URI, back, allow, install:PACKAGE/ACTIVITY, wait (see README).
 */
class CarHost(private val settings: Map<String, String> = emptyMap(), private val intent: String = "") {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val dart = FlutterServicePlugin.getFlutterEngine(context).dartExecutor.dartMessenger
    private val answers = mutableMapOf<Pair<String, String>, Any?>()
    private val clicks = mutableListOf<Pair<String, () -> Unit>>()
    private var search: SearchTemplate? = null
    private var toasts = 0
    private var surfaceGiven = false
    private lateinit var carContext: TestCarContext
    private lateinit var session: Session
    /** What passed between the car app and the Dart side since the last screen. */
    private val log = mutableListOf<String>()

    /**
     * The app's stored settings (FlutterSharedPreferences) are set, then the head unit connects,
     * with its navigation intent if one is given ("geo:LAT,LON" or "geo:0,0?q=TEXT").
     */
    fun start(): String {
        // A start has stored the credentials of its settings; a test gives its own.
        if (context.appKeyId.isEmpty()) StoredCredentials.store(context, "test-key-id", "test-key-secret")
        val prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
        settings.forEach { (key, value) ->
            if (value == "true" || value == "false") prefs.putBoolean("flutter.$key", value.toBoolean())
            else prefs.putString("flutter.$key", value)
        }
        prefs.commit()
        // The head unit connects a while after the phone started (the app's taps are debounced by the clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        listen("com.here.app.wego.flutter_service_plugin")
        listen("com.here.app.wego.auto/callback")
        val service = Robolectric.setupService(WeGoCarService::class.java)
        carContext = TestCarContext.createCarContext(service)
        session = service.onCreateSession()
        SessionController(session, carContext, if (intent.isEmpty()) Intent() else navigate(intent)).moveToState(Lifecycle.State.RESUMED)
        // The host's screen manager follows the car context's lifecycle.
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        return show()
    }

    fun step(step: String): String {
        val words = step.split(":", limit = 4)
        when (words[0]) {
            "answer" -> answer(words[1], words[2], json(words[3]))
            "dart" -> call(words[1], words[2], words.getOrNull(3)?.let(::json))
            "click" -> (clicks.firstOrNull { it.first == words[1] }
                ?: throw IllegalArgumentException("nothing to click named ${words[1]} on screen")).second()
            "type" -> search!!.searchCallbackDelegate.sendSearchTextChanged(words[1], done)
            "search" -> search!!.searchCallbackDelegate.sendSearchSubmitted(words[1], done)
            "intent" -> session.onNewIntent(navigate(step.substringAfter(":").removeSurrounding("\"")))
            "back" -> carContext.onBackPressedDispatcher.onBackPressed()
            "allow" -> shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            "install" -> shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName.unflattenFromString(words[1])!!)
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            else -> throw IllegalArgumentException("unknown step $step")
        }
        return show()
    }

    /** The head unit's navigation intent to a destination, as a voice command or another app sends it. */
    private fun navigate(uri: String) = Intent(CarContext.ACTION_NAVIGATE, Uri.parse(uri))

    private val screens: TestScreenManager get() = carContext.getCarService(TestScreenManager::class.java)

    private val finished: Boolean get() = carContext.hasCalledFinishCarApp()

    /** The Dart side's answer to the car app's call of method on channel. */
    private fun answer(channel: String, method: String, value: Any?) {
        if (channel.startsWith("dev.flutter.pigeon.")) {
            // Typed channels: one per method; a JSON object is the trip response, the only class
            // they hand the car app.
            dart.setMessageHandler("$channel.$method") { message, reply ->
                log += "dart was told: $method$message"
                later { reply.reply(listOf((value as? Map<*, *>)?.let(::trip) ?: value)) }
            }
        } else {
            answers[channel to method] = value
            listen(channel)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun trip(map: Map<*, *>) = CalculateTripDataResponse(
        map["from"] as String, map["to"] as String,
        map["routeChoices"] as List<Map<String, Any>>, map["transportMode"] as String?
    )

    private fun listen(channel: String) = MethodChannel(dart, channel).setMethodCallHandler { call, result ->
        log += "dart was told: ${call.method}(${call.arguments ?: ""})"
        val answered = answers.containsKey(channel to call.method)
        val value = answers[channel to call.method]
        later { if (answered) result.success(value) else result.notImplemented() }
    }

    /** The Dart side answers as Flutter delivers its replies: later, on the main thread. */
    private fun later(reply: () -> Unit) = Handler(Looper.getMainLooper()).post(reply)

    /** The Dart side calls the car app; its reply is printed. */
    private fun call(channel: String, method: String, arguments: Any?) {
        val reply = { value: Any? -> log += "the car app replied: $value" }
        if (channel.startsWith("dev.flutter.pigeon.")) {
            dart.send("$channel.$method", arguments ?: listOf<Any>(), reply)
        } else {
            MethodChannel(dart, channel).invokeMethod(method, arguments, object : MethodChannel.Result {
                override fun success(result: Any?) = reply(result)
                override fun error(code: String, message: String?, details: Any?) = reply("error $code $message")
                override fun notImplemented() = reply("not implemented")
            })
        }
    }

    /** The host asks the screen on top for its template, as after each change, and prints it. */
    private fun show(): String {
        shadowOf(Looper.getMainLooper()).idle()
        giveSurface()
        val screen = screens.top
        val template = screen.onGetTemplate()
        shadowOf(Looper.getMainLooper()).idle()
        clicks.clear()
        search = template as? SearchTemplate
        val lines = mutableListOf<String>()
        lines += log
        log.clear()
        lines += "screen: ${screen.javaClass.simpleName} (${template.javaClass.simpleName})"
        walk(template, "", lines, null)
        val shown = carContext.getCarService(TestAppManager::class.java).toastsShown
        shown.drop(toasts).forEach { lines += "toast: $it" }
        toasts = shown.size
        if (finished) lines += "the car app finished"
        return lines.joinToString("\n") { "  $it" }.also(::println)
    }

    /** Once the app sets its surface callback, the head unit hands it the car's display. */
    private fun giveSurface() {
        val callback = carContext.getCarService(AppManager::class.java).let { (it as TestAppManager).surfaceCallback }
        if (callback != null && !surfaceGiven) {
            surfaceGiven = true
            callback.onSurfaceAvailable(SurfaceContainer(Surface(SurfaceTexture(0)), 800, 480, 160))
            callback.onVisibleAreaChanged(Rect(0, 0, 800, 480))
            callback.onStableAreaChanged(Rect(0, 0, 800, 480))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Prints the texts of the template, titles first and actions last, and keeps what can be clicked. */
    private fun walk(node: Any?, name: String, lines: MutableList<String>, list: ItemList?) {
        when (node) {
            null -> {}
            is CarIcon -> lines += "$name: ${icon(node)}"
            is CarText -> if (!node.isEmpty) lines += "$name: ${text(node)}"
            is String -> if (node.isNotEmpty()) lines += "$name: $node"
            is Distance -> lines += "$name: ${distance(node)}"
            is Action -> {
                val label = node.title?.let(::text) ?: node.icon?.let(::icon) ?: Action.typeToString(node.type)
                lines += "action: $label"
                if (node.type == Action.TYPE_BACK) clicks += label to { carContext.onBackPressedDispatcher.onBackPressed() }
                node.onClickDelegate?.let { clicks += label to { it.sendClick(done) } }
            }
            is Row -> {
                val label = text(node.title!!)
                val toggle = node.toggle
                val index = list?.items?.indexOf(node) ?: 0
                val selected = list?.onSelectedDelegate != null && list.selectedIndex == index
                lines += "row: " + (listOf(label) + node.texts.map(::text)).joinToString(" | ") +
                    (toggle?.let { if (it.isChecked) " [on]" else " [off]" } ?: "") + (if (selected) " [selected]" else "")
                when {
                    node.onClickDelegate != null -> clicks += label to { node.onClickDelegate!!.sendClick(done) }
                    toggle != null -> clicks += label to { toggle.onCheckedChangeDelegate.sendCheckedChange(!toggle.isChecked, done) }
                    list?.onSelectedDelegate != null -> clicks += label to { list.onSelectedDelegate!!.sendSelected(index, done) }
                }
            }
            is GridItem -> {
                val label = text(node.title!!)
                lines += "item: " + listOfNotNull(label, node.text?.let(::text)).joinToString(" | ")
                node.onClickDelegate?.let { clicks += label to { it.sendClick(done) } }
            }
            is ItemList -> {
                if (node.items.isEmpty()) walk(node.noItemsMessage, "no items", lines, node)
                node.items.forEach { walk(it, name, lines, node) }
            }
            is Collection<*> -> node.forEach { walk(it, name, lines, list) }
            else -> if (node.javaClass.name.startsWith("androidx.car.app.")) {
                node.javaClass.methods
                    .filter { it.parameterCount == 0 && it.declaringClass == node.javaClass && !it.returnType.name.endsWith("Delegate") }
                    .filter { !it.isAnnotationPresent(java.lang.Deprecated::class.java) }
                    .mapNotNull { m ->
                        val prop = m.name.removePrefix("get").removePrefix("is").replaceFirstChar { it.lowercase() }
                        if (m.name.length > prop.length) prop to m else null
                    }
                    .sortedBy { (prop, _) -> if (prop == "title" || prop == "header") 0 else if (prop.startsWith("action") || prop.startsWith("map")) 2 else 1 }
                    .forEach { (prop, m) ->
                        val value = m.invoke(node)
                        when {
                            prop == "loading" && value == true -> lines += "loading"
                            prop == "remainingTimeSeconds" -> lines += "$prop: $value"
                            else -> walk(value, prop, lines, list)
                        }
                    }
            }
        }
    }

    /** The text, with each distance, duration and icon span written in its place. */
    private fun text(text: CarText): String {
        val chars = text.toCharSequence()
        if (chars !is Spanned) return chars.toString()
        val out = StringBuilder(chars)
        chars.getSpans(0, chars.length, Any::class.java).sortedByDescending { chars.getSpanStart(it) }.forEach {
            val shown = when (it) {
                is DistanceSpan -> distance(it.distance)
                is DurationSpan -> "${it.durationSeconds / 60} min"
                is CarIconSpan -> "[${icon(it.icon)}]"
                else -> null
            }
            if (shown != null) out.replace(chars.getSpanStart(it), chars.getSpanEnd(it), shown)
        }
        return out.toString().trim()
    }

    private fun distance(distance: Distance) = "%.1f %s".format(distance.displayDistance, when (distance.displayUnit) {
        Distance.UNIT_METERS -> "m"
        Distance.UNIT_KILOMETERS, Distance.UNIT_KILOMETERS_P1 -> "km"
        Distance.UNIT_MILES, Distance.UNIT_MILES_P1 -> "mi"
        Distance.UNIT_FEET -> "ft"
        else -> "yd"
    })

    private fun icon(icon: CarIcon): String = icon.icon?.takeIf { it.type == IconCompat.TYPE_RESOURCE }
        ?.let { context.resources.getResourceEntryName(it.resId) } ?: "image"

    private fun json(json: String): Any? = plain(JSONTokener(json).nextValue())

    /** JSON as the Dart side's codec hands it over: maps, lists, strings, numbers, booleans. */
    private fun plain(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        else -> value
    }

    private val done = object : OnDoneCallback {}

    companion object {
        /** Splits the steps at the commas that stand outside JSON brackets and strings. */
        fun steps(steps: String): List<String> {
            val out = mutableListOf<String>()
            var depth = 0
            var quoted = false
            var start = 0
            steps.forEachIndexed { i, c ->
                when {
                    c == '"' && (i == 0 || steps[i - 1] != '\\') -> quoted = !quoted
                    quoted -> {}
                    c == '[' || c == '{' -> depth++
                    c == ']' || c == '}' -> depth--
                    c == ',' && depth == 0 -> {
                        out += steps.substring(start, i).trim()
                        start = i + 1
                    }
                }
            }
            out += steps.substring(start).trim()
            return out.filter { it.isNotEmpty() }
        }
    }
}
