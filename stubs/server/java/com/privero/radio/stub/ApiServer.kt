// Stand-in for the app's API server: an in-memory MockWebServer on 127.0.0.1 (free port) answering
// the app's /api/v1/ endpoints from its own state, seeded from stub-api-seed.json on the class path.
package com.privero.radio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.InputStreamReader
import java.net.InetAddress
import java.security.SecureRandom

class ApiServer(seedResource: String = "stub-api-seed.json") {

    class User(
        val id: Int,
        var name: String,
        val email: String,
        var phone: String,
        var password: String,
        var image: String? = null
    )

    /** Answered as {"message","status":"error","data":[{"field","error"}]}. */
    class Fail(val code: Int, message: String, val fields: List<Pair<String, String>> = emptyList()) :
        Exception(message)

    // public state: tests may read and change it (lock: synchronized(thisApiServer) { })
    val users = LinkedHashMap<String, User>()                 // lower-cased email -> user
    val tokens = HashMap<String, String>()                    // token -> email
    val codes = HashMap<String, String>()                     // email -> latest six-digit code
    val verified = HashSet<String>()                          // emails allowed to recover-password
    val favourites = HashMap<Int, LinkedHashSet<Int>>()       // user id -> station ids
    val recent = HashMap<Int, MutableList<Int>>()             // user id -> station ids, newest first
    val subscriptions = HashMap<Int, MutableList<JsonObject>>()
    val packages = HashMap<Int, MutableList<JsonObject>>()
    val uploads = HashMap<String, Pair<String, ByteArray>>()  // served path -> (content type, bytes)

    private val seed: JsonObject = javaClass.classLoader.getResourceAsStream(seedResource)
        ?.use { JsonParser().parse(InputStreamReader(it, Charsets.UTF_8)).asJsonObject }
        ?: error("seed $seedResource not on the class path")

    val stations: MutableList<JsonObject> = objects("stations")
    val countries: MutableList<JsonObject> = objects("countries")
    val languages: MutableList<JsonObject> = objects("languages")
    val notifications: MutableList<JsonObject> = objects("notifications")
    var about: JsonObject = seed.getAsJsonObject("about")
    var ads: JsonObject = seed.getAsJsonObject("ads")

    private var nextUserId = 1
    private var nextUpload = 1
    private val random = SecureRandom()
    private var server: MockWebServer? = null
    private var root = "http://127.0.0.1/"

    private fun objects(key: String) = seed.getAsJsonArray(key).map { it.asJsonObject }.toMutableList()

    /** Starts on 127.0.0.1 with a free port; returns the base URL ending in "/api/v1/". */
    fun start(): String {
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        s.start(InetAddress.getByName("127.0.0.1"), 0)
        server = s
        root = "http://127.0.0.1:${s.port}/"
        return root + "api/v1/"
    }

    fun shutdown() {
        server?.shutdown()
        server = null
    }

    /** The station as the app sees it (absolute URLs, is_favorite for [userId]), or null. */
    @Synchronized
    fun station(id: Int, userId: Int? = null): JsonObject? =
        stations.firstOrNull { it.get("id").asInt == id }?.let { view(it, userId) }

    // ---------------------------------------------------------------- dispatch

    @Synchronized
    fun handle(r: RecordedRequest): MockResponse = try {
        val path = r.requestUrl?.encodedPath ?: "/"
        val upload = uploads[path]
        when {
            path.startsWith("/api/v1/") -> route(r.method ?: "GET", path.removePrefix("/api/v1/").trimEnd('/'), r)
            upload != null && r.method == "GET" ->
                MockResponse().setHeader("Content-Type", upload.first).setBody(Buffer().write(upload.second))
            else -> throw Fail(404, "Not found")
        }
    } catch (f: Fail) {
        val o = obj("message" to f.message, "status" to "error")
        if (f.fields.isNotEmpty()) o.add("data", JsonArray().apply {
            f.fields.forEach { add(obj("field" to it.first, "error" to it.second)) }
        })
        json(o, f.code)
    } catch (e: Exception) {
        json(obj("message" to "Server error: $e", "status" to "error"), 500)
    }

    private fun route(m: String, p: String, r: RecordedRequest): MockResponse = when ("$m $p") {
        "POST auth/user/register" -> register(body(r))
        "POST auth/user/login" -> login(body(r))
        "POST auth/user/forgot-password" ->
            sendCode(body(r).let { b -> invalid(need(b, "email")); str(b, "email")!! }, "A verification code has been sent to your email.")
        "POST auth/user/resend-code" ->
            sendCode(query(r, "email"), "A new verification code has been sent to your email.")
        "POST auth/user/user-verify" -> verify(body(r))
        "POST auth/user/recover-password" -> recover(body(r))
        "GET auth/user/profile" -> auth(r).let { u ->
            ok(obj("data" to obj("name" to u.name, "phone" to u.phone, "email" to u.email, "image" to u.image)))
        }
        "PATCH auth/user/profile/update" -> updateProfile(auth(r), body(r))
        "PATCH auth/user/update-password" -> updatePassword(auth(r), body(r))
        "POST image-upload" -> upload(r)
        "GET radio/by-country" -> country(r) { true }
        "GET radio/free-channels" -> country(r) { str(it, "category") == "free" }
        "GET radio/premium-channels" -> country(r) { str(it, "category") == "premium" }
        "GET radio/popular-channels" -> country(r) { it.get("popular")?.asBoolean == true }
        "GET radio/by-language" -> query(r, "id").let { id -> list(r) { str(it, "language_id") == id } }
        "POST radio/search" -> search(r)
        "POST radio/show-by-country" -> show(r)
        "POST radio/top-listen" -> topListen(r)
        "GET radio/recent-played-channels" -> auth(r).let { u -> ok(radios(recent[u.id].orEmpty(), u.id)) }
        "POST favourite/radio/added" -> favourite(r, true)
        "POST favourite/radio/delete" -> favourite(r, false)
        "POST favourite/radio/list" -> auth(r).let { u -> body(r); ok(radios(favourites[u.id].orEmpty().toList(), u.id)) }
        "GET notification" -> ok(obj("data" to arr(notifications.map { obj("title" to str(it, "title"), "description" to str(it, "description")) })))
        "GET about/about-us" -> ok(obj("data" to about))
        "GET ads-mobile" -> ok(obj("data" to arr(listOf(absolute(ads)))))
        "GET country/get-all" -> ok(obj("data" to arr(countries.map { c ->
            obj("id" to c.get("id"), "name" to str(c, "name"), "image" to url(str(c, "image")),
                "radios_count" to stations.count { it.get("country_id").asInt == c.get("id").asInt })
        })))
        "GET language/get-all" -> ok(obj("data" to arr(languages.map { l ->
            obj("id" to l.get("id"), "name" to str(l, "name"),
                "radios_count" to stations.count { str(it, "language_id") == str(l, "id") })
        })))
        "POST subscription/store" -> store(r, subscriptions, "type")
        "POST subscription/package/store" -> store(r, packages, "list")
        else -> throw Fail(404, "Not found")
    }

    // ---------------------------------------------------------------- auth

    private fun register(b: JsonObject): MockResponse {
        val errors = need(b, "name", "email", "phone", "password", "password_confirmation")
        val email = str(b, "email")?.trim()?.lowercase()
        if (!email.isNullOrEmpty()) {
            if (!EMAIL.matches(email)) errors += "email" to "The email must be a valid email address."
            else if (email in users) errors += "email" to "The email has already been taken."
        }
        errors += passwordErrors(b)
        invalid(errors)
        users[email!!] = User(nextUserId++, str(b, "name")!!.trim(), email, str(b, "phone")!!.trim(), str(b, "password")!!)
        return ok(obj("message" to "Registration successful"))
    }

    private fun login(b: JsonObject): MockResponse {
        invalid(need(b, "email", "password"))
        val user = users[str(b, "email")!!.trim().lowercase()]
            ?: throw Fail(401, "These credentials do not match our records.", listOf("email" to "No account found for this email."))
        if (user.password != str(b, "password"))
            throw Fail(401, "These credentials do not match our records.", listOf("password" to "The password is incorrect."))
        val token = ByteArray(20).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        tokens[token] = user.email
        return ok(obj("message" to "Login successful", "data" to obj("token" to token, "user" to obj("id" to user.id))))
    }

    private fun sendCode(rawEmail: String, message: String): MockResponse {
        val email = rawEmail.trim().lowercase()
        if (email !in users) throw Fail(422, "The given data was invalid.", listOf("email" to "We can't find a user with that email address."))
        codes[email] = "%06d".format(random.nextInt(1_000_000))
        verified.remove(email)
        return ok(obj("message" to message, "email" to email))
    }

    private fun verify(b: JsonObject): MockResponse {
        invalid(need(b, "email", "verification_code"))
        val email = str(b, "email")!!.trim().lowercase()
        if (email !in users) throw Fail(422, "The given data was invalid.", listOf("email" to "We can't find a user with that email address."))
        val code = codes[email]
        if (code == null || code != str(b, "verification_code")!!.trim())
            throw Fail(422, "The verification code is invalid.", listOf("verification_code" to "The verification code is invalid."))
        codes.remove(email)
        verified += email
        return ok(obj("message" to "Verification successful"))
    }

    private fun recover(b: JsonObject): MockResponse {
        val errors = need(b, "email", "password", "password_confirmation")
        val email = str(b, "email")?.trim()?.lowercase()
        if (!email.isNullOrEmpty() && email !in verified) errors += "email" to "Please verify your email first."
        errors += passwordErrors(b)
        invalid(errors)
        users[email]!!.password = str(b, "password")!!
        verified.remove(email)
        return ok(obj("message" to "Password has been reset successfully"))
    }

    private fun updateProfile(u: User, b: JsonObject): MockResponse {
        invalid(need(b, "name", "phone"))
        u.name = str(b, "name")!!.trim()
        u.phone = str(b, "phone")!!.trim()
        if (b.has("image")) u.image = str(b, "image")
        return ok(obj("message" to "Profile updated successfully"))
    }

    private fun updatePassword(u: User, b: JsonObject): MockResponse {
        val errors = need(b, "current_password", "password", "password_confirmation")
        val current = str(b, "current_password")
        if (!current.isNullOrEmpty() && current != u.password) errors += "current_password" to "The current password is incorrect."
        errors += passwordErrors(b)
        invalid(errors)
        u.password = str(b, "password")!!
        return ok(obj("message" to "Password updated successfully"))
    }

    /** Length and confirmation checks for "password" (presence is checked by [need]). */
    private fun passwordErrors(b: JsonObject): List<Pair<String, String>> {
        val pass = str(b, "password")
        if (pass.isNullOrEmpty()) return emptyList()
        val errors = mutableListOf<Pair<String, String>>()
        if (pass.length < 6) errors += "password" to "The password must be at least 6 characters."
        val confirm = str(b, "password_confirmation")
        if (!confirm.isNullOrEmpty() && confirm != pass) errors += "password_confirmation" to "The password confirmation does not match."
        return errors
    }

    /** The user of the Authorization token, or 401. */
    private fun auth(r: RecordedRequest): User =
        user(r) ?: throw Fail(401, "Unauthenticated.")

    private fun user(r: RecordedRequest): User? {
        val token = r.getHeader("Authorization")?.trim()?.removePrefix("Bearer ")?.trim().orEmpty()
        return tokens[token]?.let { users[it] }
    }

    // ---------------------------------------------------------------- upload

    private fun upload(r: RecordedRequest): MockResponse {
        val bytes = r.body.readByteArray()
        val type = r.getHeader("Content-Type").orEmpty()
        val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1)
            ?: String(bytes, 0, minOf(bytes.size, 200), Charsets.ISO_8859_1).substringBefore("\r\n")
                .takeIf { it.startsWith("--") }?.removePrefix("--")
            ?: throw Fail(422, "The given data was invalid.", listOf("image" to "A multipart file is required."))
        var stored: String? = null
        try {
            MultipartReader(Buffer().write(bytes), boundary).use { reader ->
                while (stored == null) {
                    val part = reader.nextPart() ?: break
                    part.use {
                        val disposition = it.headers["Content-Disposition"].orEmpty()
                        val name = Regex("filename=\"?([^\";]*)").find(disposition)?.groupValues?.get(1) ?: return@use
                        val safe = name.substringAfterLast('/').replace(Regex("[^A-Za-z0-9._-]"), "_").ifEmpty { "file" }
                        val path = "/uploads/${nextUpload++}-$safe"
                        uploads[path] = (it.headers["Content-Type"] ?: "application/octet-stream") to it.body.readByteArray()
                        stored = path
                    }
                }
            }
        } catch (e: java.io.IOException) {
            throw Fail(422, "The given data was invalid.", listOf("image" to "Malformed multipart body."))
        }
        val path = stored ?: throw Fail(422, "The given data was invalid.", listOf("image" to "A file part is required."))
        return ok(obj("message" to "File uploaded successfully", "data" to url(path.removePrefix("/"))))
    }

    // ---------------------------------------------------------------- stations

    private fun country(r: RecordedRequest, filter: (JsonObject) -> Boolean): MockResponse {
        val id = query(r, "id")
        return list(r) { str(it, "country_id") == id && filter(it) }
    }

    private fun list(r: RecordedRequest, filter: (JsonObject) -> Boolean): MockResponse {
        val uid = user(r)?.id
        return ok(obj("data" to arr(stations.filter(filter).map { view(it, uid) })))
    }

    private fun search(r: RecordedRequest): MockResponse {
        val uid = user(r)?.id
        val b = body(r)
        if (!b.has("search_data") || b.get("search_data").isJsonNull)
            invalid(listOf("search_data" to "The search data field is required."))
        val text = str(b, "search_data")!!.trim()
        val found = if (text.isEmpty()) emptyList() else stations.filter { str(it, "radio_name").orEmpty().contains(text, true) }
        return ok(obj("data" to arr(found.map { view(it, uid) })))
    }

    /** Stations someone has played, the most listeners first. */
    private fun topListen(r: RecordedRequest): MockResponse {
        body(r)
        val uid = user(r)?.id
        val listeners = stations.associate { s -> s.get("id").asInt to recent.values.count { s.get("id").asInt in it } }
        return ok(obj("data" to arr(stations.filter { listeners[it.get("id").asInt]!! > 0 }
            .sortedByDescending { listeners[it.get("id").asInt] }.map { view(it, uid) })))
    }

    private fun show(r: RecordedRequest): MockResponse {
        val b = body(r)
        invalid(need(b, "radio_id"))
        val id = str(b, "radio_id")!!.trim().toIntOrNull()
        val s = stations.firstOrNull { it.get("id").asInt == id } ?: throw Fail(404, "Radio not found")
        val sid = s.get("id").asInt
        val uid = user(r)?.id ?: str(b, "user_id")?.toIntOrNull()?.takeIf { u -> users.values.any { it.id == u } }
        if (uid != null) recent.getOrPut(uid) { mutableListOf() }.apply { remove(sid); add(0, sid) }
        return ok(obj("data" to view(s, uid)))
    }

    private fun favourite(r: RecordedRequest, add: Boolean): MockResponse {
        val u = auth(r)
        val id = query(r, "id").toIntOrNull()?.takeIf { i -> stations.any { it.get("id").asInt == i } }
            ?: throw Fail(404, "Radio not found")
        val set = favourites.getOrPut(u.id) { LinkedHashSet() }
        return if (add) { set.add(id); ok(obj("message" to "Added To Favorite List")) }
        else { set.remove(id); ok(obj("message" to "Removed From Favorite List")) }
    }

    /** {"data":[{"radio":station}...]} for the given ids, skipping ids no longer in [stations]. */
    private fun radios(ids: List<Int>, uid: Int) =
        obj("data" to arr(ids.mapNotNull { id -> stations.firstOrNull { it.get("id").asInt == id } }
            .map { obj("radio" to view(it, uid)) }))

    private fun view(s: JsonObject, uid: Int?): JsonObject = absolute(s).apply {
        remove("popular")
        addProperty("is_favorite", uid != null && favourites[uid]?.contains(s.get("id").asInt) == true)
    }

    // ---------------------------------------------------------------- subscriptions

    private fun store(r: RecordedRequest, into: MutableMap<Int, MutableList<JsonObject>>, required: String): MockResponse {
        val u = auth(r)
        val b = body(r)
        invalid(need(b, required))
        if (required == "list" && !b.get("list").isJsonArray) invalid(listOf("list" to "The list must be an array."))
        into.getOrPut(u.id) { mutableListOf() } += b
        return ok(obj("message" to if (required == "list") "Packages stored successfully" else "Subscription stored successfully"))
    }

    // ---------------------------------------------------------------- helpers

    /** A copy with relative image/stream/link values turned into URLs on this server. */
    private fun absolute(o: JsonObject): JsonObject = o.deepCopy().apply {
        for (k in keySet().toList()) if (k == "image" || k == "radio_url" || k == "link" || k.endsWith("_image") || k.endsWith("_link"))
            str(this, k)?.let { addProperty(k, url(it)) }
    }

    private fun url(v: String?): String? = when {
        v == null || v.isEmpty() || v.startsWith("http://") || v.startsWith("https://") -> v
        else -> root + v.removePrefix("/")
    }

    private fun body(r: RecordedRequest): JsonObject {
        val text = r.body.readUtf8()
        val e = try { JsonParser().parse(text) } catch (e: Exception) { null }
        if (e == null || !e.isJsonObject)
            throw Fail(422, "The given data was invalid.", listOf("body" to "The request body must be a JSON object."))
        return e.asJsonObject
    }

    private fun query(r: RecordedRequest, name: String): String =
        r.requestUrl?.queryParameter(name)?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw Fail(422, "The given data was invalid.", listOf(name to "The $name field is required."))

    private fun need(b: JsonObject, vararg names: String): MutableList<Pair<String, String>> =
        names.filter { str(b, it).isNullOrBlank() && !(b.get(it)?.isJsonArray ?: false) }
            .map { it to "The ${it.replace('_', ' ')} field is required." }.toMutableList()

    private fun invalid(errors: List<Pair<String, String>>) {
        if (errors.isNotEmpty()) throw Fail(422, "The given data was invalid.", errors)
    }

    private fun str(o: JsonObject, k: String): String? =
        o.get(k)?.takeIf { it.isJsonPrimitive }?.asString

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        for ((k, v) in pairs) add(k, when (v) {
            null -> JsonNull.INSTANCE
            is JsonElement -> v
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            else -> JsonPrimitive(v.toString())
        })
    }

    private fun arr(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun ok(o: JsonObject): MockResponse {
        if (o.has("data") && !o.has("status")) o.addProperty("status", "success")
        return json(o, 200)
    }

    private fun json(o: JsonObject, code: Int) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(o.toString())

    private companion object {
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}
