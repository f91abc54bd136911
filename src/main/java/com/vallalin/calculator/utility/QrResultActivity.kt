/*
 * Shows the text of one scanned QR code, keeps new scans in a local history, and offers an action
 * button chosen from the text's prefix. onCreate reads the result from the launching intent, saves
 * it once through saveToHistory, and wires the action, copy and share buttons. The action button
 * goes to openUrl for links, email and phone text, or to connectToWifi for Wi-Fi codes.
 * connectToWifi parses the Wi-Fi fields and either adds a network suggestion or a network
 * configuration, depending on the Android version, falling back to copyAndOpenSettings. History is
 * stored as a JSON array string in shared preferences, and each new entry is also passed to
 * FirebaseHistoryHelper.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityQrResultBinding
import org.json.JSONArray
import org.json.JSONObject

class QrResultActivity : AppCompatActivity() {
    /**
     * Assigned first thing in onCreate; as a lateinit property, any access before inflate throws.
     */
    private lateinit var binding: ActivityQrResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.addBannerAdToActivity(this)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // "No Result" also serves as a marker for a missing extra: later checks compare against it
        // to skip saving, copying and sharing, so a scan whose text is exactly "No Result" is
        // treated the same way.
        val resultText = intent.getStringExtra("SCAN_RESULT") ?: "No Result"
        binding.tvResult.text = resultText

        val isFromHistory = intent.getBooleanExtra("FROM_HISTORY", false)
        // Entries reopened from history are not saved a second time, nor is a scan again when the
        // screen is recreated (on rotation, say).
        if (savedInstanceState == null && resultText != "No Result" && !isFromHistory) {
            saveToHistory(resultText)
        }

        // Set Action Button based on content type
        if (resultText.startsWith("WIFI:")) {
            // The WIFI: test is case-sensitive, while the link, mailto and tel tests lowercase the
            // text first, so "wifi:..." gets no button. When no branch matches, the button keeps
            // whatever visibility the layout gives it.
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.text = "Connect to WiFi"
            binding.btnAction.setOnClickListener {
                connectToWifi(resultText)
            }
        } else if (resultText.lowercase().startsWith("http://") || resultText.lowercase().startsWith("https://")) {
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.text = "Open Link"
            // Email and phone text also use openUrl, since ACTION_VIEW on a mailto: or tel: URI
            // lets the system pick a mail or dialer app.
            binding.btnAction.setOnClickListener {
                openUrl(resultText)
            }
        } else if (resultText.lowercase().startsWith("mailto:")) {
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.text = "Send Email"
            binding.btnAction.setOnClickListener {
                openUrl(resultText)
            }
        } else if (resultText.lowercase().startsWith("tel:")) {
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.text = "Call"
            binding.btnAction.setOnClickListener {
                openUrl(resultText)
            }
        }

        // Handle copy
        binding.btnCopy.setOnClickListener {
            if (resultText != "No Result") {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Scanned QR", resultText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
        }

        // Handle share
        binding.btnShare.setOnClickListener {
            if (resultText != "No Result") {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, resultText)
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
        }
    }

    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Could not perform action", Toast.LENGTH_SHORT).show()
        }
    }

    private fun connectToWifi(wifiString: String) {
        try {
            var ssid = ""
            var password = ""
            var type = ""

            // For example, "WIFI:T:WPA;S:Home;P:abc123;;" becomes "T:WPA;S:Home;P:abc123".
            // Splitting that gives ssid Home, password abc123 and type WPA. Field order does not
            // matter, and a repeated field overwrites the earlier one.
            val wifiDetails = wifiString.removePrefix("WIFI:").removeSuffix(";;")
            val parts = wifiDetails.split(";")

            for (part in parts) {
                if (part.startsWith("S:")) {
                    ssid = part.substring(2)
                } else if (part.startsWith("P:")) {
                    password = part.substring(2)
                } else if (part.startsWith("T:")) {
                    type = part.substring(2)
                }
            }

            // Without an S: field nothing is added and no settings screen opens.
            if (ssid.isEmpty()) {
                Toast.makeText(this, "Invalid WiFi QR", Toast.LENGTH_SHORT).show()
                return
            }

            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            // Android 10 and later take the suggestion path; older versions build a
            // WifiConfiguration and connect directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!wifiManager.isWifiEnabled) {
                    val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                    // The method does not wait for the panel's result; it goes on to add the
                    // suggestion while Wi-Fi may still be off.
                    startActivityForResult(panelIntent, 100)
                    Toast.makeText(this, "Please enable Wi-Fi first", Toast.LENGTH_LONG).show()
                }

                val specifier = WifiNetworkSuggestion.Builder()
                    .setSsid(ssid)

                // Any other type, including an empty T field, leaves the builder without a
                // passphrase, so the suggestion describes an open network and the password is
                // ignored.
                if (type.equals("WPA", ignoreCase = true) || type.equals("WPA2", ignoreCase = true)) {
                    specifier.setWpa2Passphrase(password)
                } else if (type.equals("WEP", ignoreCase = true)) {
                    // A suggestion can't carry a WEP key, so the password is copied and Wi-Fi
                    // settings open instead.
                    copyAndOpenSettings(ssid, password)
                    return
                }

                val suggestion = specifier.build()
                val status = wifiManager.addNetworkSuggestions(listOf(suggestion))

                // A duplicate counts as success, so scanning the same code again still shows the
                // message and the panel.
                if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS ||
                    status == WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE) {
                    Toast.makeText(this, "Network added automatically! It should connect soon.", Toast.LENGTH_LONG).show()
                    // Show the Wi-Fi panel
                    val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                    startActivity(panelIntent)
                } else {
                    copyAndOpenSettings(ssid, password)
                }
            } else {
                if (!wifiManager.isWifiEnabled) {
                    // Before Android 10 the app turns Wi-Fi on itself instead of asking the user.
                    wifiManager.isWifiEnabled = true
                }

                val wifiConfig = WifiConfiguration()
                // WifiConfiguration takes ASCII SSIDs and keys wrapped in double quotes, so Home
                // is stored as "Home" with the quote characters included.
                wifiConfig.SSID = "\"" + ssid + "\""

                if (type.equals("WPA", ignoreCase = true) || type.equals("WPA2", ignoreCase = true)) {
                    wifiConfig.preSharedKey = "\"" + password + "\""
                } else if (type.equals("WEP", ignoreCase = true)) {
                    wifiConfig.wepKeys[0] = "\"" + password + "\""
                    wifiConfig.wepTxKeyIndex = 0
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                } else {
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                }

                // addNetwork returns -1 when the configuration is rejected, which leads to the
                // manual fallback. Otherwise the new network is enabled with the others disabled,
                // and a reconnect is triggered.
                val netId = wifiManager.addNetwork(wifiConfig)
                if (netId != -1) {
                    wifiManager.disconnect()
                    wifiManager.enableNetwork(netId, true)
                    wifiManager.reconnect()
                    Toast.makeText(this, "Connecting to $ssid...", Toast.LENGTH_LONG).show()
                } else {
                    copyAndOpenSettings(ssid, password)
                }
            }
        } catch (e: Exception) {
            // This catch covers parsing as well as exceptions from the Wi-Fi service calls; any of
            // them only shows a toast.
            Toast.makeText(this, "Error connecting to WiFi", Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyAndOpenSettings(ssid: String, password: String) {
        // With an empty password, such as an open network, the clipboard is left unchanged.
        if (password.isNotEmpty()) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("WiFi Password", password)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Password copied! Select '$ssid' to connect.", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, "Select '$ssid' to connect.", Toast.LENGTH_LONG).show()
        }
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun saveToHistory(content: String) {
        val type = when {
            content.startsWith("WIFI:") -> "WiFi"
            content.lowercase().startsWith("http") -> "Website"
            content.lowercase().startsWith("tel:") -> "Contact"
            content.lowercase().startsWith("mailto:") -> "Email"
            else -> "Scanned Text"
        }

        val prefs = getSharedPreferences("QrScanHistory", Context.MODE_PRIVATE)
        // A missing value reads as an empty array, so the first save starts a fresh list.
        val historyStr = prefs.getString("qr_scan_history_data", "[]") ?: "[]"
        
        try {
            // When the stored string fails to parse, the catch below drops the new entry, and the
            // Firebase call inside apply is skipped as well.
            val jsonArray = JSONArray(historyStr)
            val newObj = JSONObject().apply {
                // One timestamp is shared by the local entry and the Firebase call, so both
                // records carry the same time.
                val timeStamp = System.currentTimeMillis()
                put("type", type)
                put("content", content)
                put("time", timeStamp)
                
                // Sync with Firebase
                FirebaseHistoryHelper.saveQrToFirebase(
                    this@QrResultActivity,
                    type,
                    content,
                    timeStamp
                )
            }
            // Entries are appended, so the array runs oldest first; this method never trims it.
            jsonArray.put(newObj)
            // apply writes the preferences asynchronously, so the call returns before the data
            // reaches disk.
            prefs.edit().putString("qr_scan_history_data", jsonArray.toString()).apply()
        } catch (e: Exception) {
            // Ignore error if parsing fails
        }
    }
}
