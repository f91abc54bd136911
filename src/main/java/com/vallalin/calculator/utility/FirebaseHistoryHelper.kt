/*
 * Mirrors password and QR history to the Firebase Realtime Database under users/<device
 * id>/passwordHistory and users/<device id>/qrHistory, and pulls those lists back into local
 * storage. Each save pushes a new child for its entry. Each sync reads the whole node once with
 * get(), rebuilds the entries and calls onComplete with true only when the node exists and the
 * rebuilt list has been handed on. A missing node, a failed read or a thrown exception reports
 * false, while save errors are only printed.
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.provider.Settings

import com.google.firebase.database.FirebaseDatabase

import org.json.JSONArray
import org.json.JSONObject

object FirebaseHistoryHelper {

    private fun getDeviceId(context: Context): String {
        // When ANDROID_ID is null, every such device writes to and reads from the same shared
        // "unknown_device" node.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown_device"
    }

    fun savePasswordToFirebase(context: Context, password: String, timestamp: Long) {
        try {
            val deviceId = getDeviceId(context)
            val database = FirebaseDatabase.getInstance()
            val ref = database.getReference("users").child(deviceId).child("passwordHistory")
            
            val item = mapOf(
                "password" to password,
                "timestamp" to timestamp
            )
            // push() creates a new unique key, so entries never overwrite each other. The returned
            // task is not observed, so the catch only sees exceptions thrown while building the
            // write.
            ref.push().setValue(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveQrToFirebase(context: Context, type: String, content: String, timestamp: Long) {
        try {
            val deviceId = getDeviceId(context)
            val database = FirebaseDatabase.getInstance()
            val ref = database.getReference("users").child(deviceId).child("qrHistory")
            
            val item = mapOf(
                "type" to type,
                "content" to content,
                "timestamp" to timestamp
            )
            ref.push().setValue(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun syncPasswordHistoryFromFirebase(context: Context, onComplete: (Boolean) -> Unit) {
        try {
            val deviceId = getDeviceId(context)
            val database = FirebaseDatabase.getInstance()
            val ref = database.getReference("users").child(deviceId).child("passwordHistory")
            
            // Both listeners run asynchronously after the call returns, so onComplete is never
            // invoked before this method has exited.
            ref.get().addOnSuccessListener { snapshot ->
                if (snapshot.exists()) {
                    val list = ArrayList<PasswordHistoryItem>()
                    for (child in snapshot.children) {
                        // A child without a password becomes "" and is skipped. A missing
                        // timestamp becomes 0, which places that entry last after the newest-first
                        // sort.
                        val pass = child.child("password").getValue(String::class.java) ?: ""
                        val time = child.child("timestamp").getValue(Long::class.java) ?: 0L
                        if (pass.isNotEmpty()) {
                            list.add(PasswordHistoryItem(pass, time))
                        }
                    }
                    // Sort newest first
                    list.sortByDescending { it.timestamp }
                    // Receives the list already sorted newest first.
                    PasswordHistoryManager.saveFullHistoryForce(context, list)
                    onComplete(true)
                } else {
                    onComplete(false)
                }
            }.addOnFailureListener {
                onComplete(false)
            }
        } catch (e: Exception) {
            // Covers exceptions thrown before the read starts, such as from getInstance.
            onComplete(false)
        }
    }

    fun syncQrHistoryFromFirebase(context: Context, onComplete: (Boolean) -> Unit) {
        try {
            val deviceId = getDeviceId(context)
            val database = FirebaseDatabase.getInstance()
            val ref = database.getReference("users").child(deviceId).child("qrHistory")
            
            ref.get().addOnSuccessListener { snapshot ->
                if (snapshot.exists()) {
                    // Unlike passwords, QR history is written straight to preferences, as a JSON
                    // array whose objects use the key "time" rather than "timestamp".
                    val prefs = context.getSharedPreferences("QrHistory", Context.MODE_PRIVATE)
                    val historyArray = JSONArray()
                    val temp = ArrayList<QrHistoryItem>()

                    for (child in snapshot.children) {
                        // A missing type falls back to "Text/URL", but a missing or empty content
                        // skips the entry.
                        val type = child.child("type").getValue(String::class.java) ?: "Text/URL"
                        val content = child.child("content").getValue(String::class.java) ?: ""
                        val time = child.child("timestamp").getValue(Long::class.java) ?: 0L
                        if (content.isNotEmpty()) {
                            temp.add(QrHistoryItem(type, content, time))
                        }
                    }

                    // Sort oldest first
                    temp.sortBy { it.timestamp }
                    
                    for (item in temp) {
                        val obj = JSONObject()
                        obj.put("type", item.type)
                        obj.put("content", item.content)
                        obj.put("time", item.timestamp)
                        historyArray.put(obj)
                    }

                    // Replaces the whole stored string, so local entries absent from the snapshot
                    // are discarded.
                    prefs.edit().putString("qr_history_data", historyArray.toString()).apply()
                    onComplete(true)
                } else {
                    // An empty remote node leaves the local history untouched.
                    onComplete(false)
                }
            }.addOnFailureListener {
                onComplete(false)
            }
        } catch (e: Exception) {
            onComplete(false)
        }
    }
}
