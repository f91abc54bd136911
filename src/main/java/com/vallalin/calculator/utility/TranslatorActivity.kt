/*
 * Runs a text translation screen: two spinners pick source and target languages from one fixed
 * list, a button sends the trimmed input to an HTTP translation service, and the joined result is
 * shown below. The target spinner shows the same list without the auto-detect entry, so each
 * target position is one less than the matching source position. Both the exchange handler and
 * translateText rely on that offset. Requests run asynchronously through Retrofit, and a visible
 * progress bar with a blank, disabled translate button marks the pending call until either
 * callback restores them.
 */
package com.vallalin.calculator.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vallalin.calculator.utility.databinding.ActivityTranslatorBinding
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class TranslatorActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTranslatorBinding
    /**
     * Order matters: "auto" must stay first, because source positions index this list directly and
     * target positions index it with "auto" filtered out.
     */
    private val languages = listOf(
        Lang("Auto Detect", "auto"),
        Lang("Arabic (العربية)", "ar"),
        Lang("Bengali (বাংলা)", "bn"),
        Lang("Chinese (中文)", "zh"),
        Lang("Dutch (Nederlands)", "nl"),
        Lang("English", "en"),
        Lang("French (Français)", "fr"),
        Lang("German (Deutsch)", "de"),
        Lang("Greek (Ελληνικά)", "el"),
        Lang("Hindi (हिंदी)", "hi"),
        Lang("Indonesian (Bahasa Indonesia)", "id"),
        Lang("Italian (Italiano)", "it"),
        Lang("Japanese (日本語)", "ja"),
        Lang("Korean (한국어)", "ko"),
        Lang("Malay (Bahasa Melayu)", "ms"),
        Lang("Marathi (मराठी)", "mr"),
        Lang("Persian (فارسی)", "fa"),
        Lang("Polish (Polski)", "pl"),
        Lang("Portuguese (Português)", "pt"),
        Lang("Romanian (Română)", "ro"),
        Lang("Russian (Русский)", "ru"),
        Lang("Spanish (Español)", "es"),
        Lang("Swahili (Kiswahili)", "sw"),
        Lang("Swedish (Svenska)", "sv"),
        Lang("Tamil (தமிழ்)", "ta"),
        Lang("Telugu (తెలుగు)", "te"),
        Lang("Thai (ไทย)", "th"),
        Lang("Turkish (Türkçe)", "tr"),
        Lang("Ukrainian (Українська)", "uk"),
        Lang("Urdu (اردو)", "ur"),
        Lang("Vietnamese (Tiếng Việt)", "vi")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdManager.addBannerAdToActivity(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setupSpinners()

        binding.btnTranslate.setOnClickListener {
            translateText()
        }

        binding.btnExchange.setOnClickListener {
            val fromPos = binding.spinnerFrom.selectedItemPosition
            val toPos = binding.spinnerTo.selectedItemPosition
            // With "auto" as the source there is no matching target entry, so swapping is refused.
            // Otherwise, with source English at 5 and target Bengali at 1, the source becomes 1 +
            // 1 = 2 (Bengali) and the target becomes 5 - 1 = 4 (English).
            if (fromPos != 0) {
                binding.spinnerFrom.setSelection(toPos + 1) // +1 because index 0 is "Auto"
                binding.spinnerTo.setSelection(fromPos - 1)
                
                val currentInput = binding.etInput.text.toString()
                val currentOutput = binding.tvOutput.text.toString()
                // Texts are swapped only once a result exists; with an empty output the input
                // stays where it is instead of being wiped.
                if (currentOutput.isNotEmpty()) {
                    binding.etInput.setText(currentOutput)
                    binding.tvOutput.setText(currentInput)
                }
            } else {
                Toast.makeText(this, "Cannot exchange with 'Auto Detect'", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnCopy.setOnClickListener {
            val text = binding.tvOutput.text.toString()
            // An empty output leaves the clipboard untouched and shows no message.
            if (text.isNotEmpty()) {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Translated Text", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupSpinners() {
        val names = languages.map { it.name }
        // Built by the same filter as in translateText, so a target spinner position names the
        // same entry in both places.
        val toLanguages = languages.filter { it.code != "auto" }
        val toNames = toLanguages.map { it.name }

        binding.spinnerFrom.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
        binding.spinnerTo.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, toNames)

        // Default from English to Bengali
        val enIndex = languages.indexOfFirst { it.code == "en" }
        // Falls back to position 0 if a code is absent; here English resolves to source position 5
        // and Bengali to target position 1.
        binding.spinnerFrom.setSelection(if (enIndex >= 0) enIndex else 0)
        
        val bnIndex = toLanguages.indexOfFirst { it.code == "bn" }
        binding.spinnerTo.setSelection(if (bnIndex >= 0) bnIndex else 0)
    }

    /**
     * Checks the input, turns the two spinner positions into language codes, then sends one
     * asynchronous request whose callbacks undo the loading state set here.
     */
    private fun translateText() {
        val text = binding.etInput.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, "Enter text to translate", Toast.LENGTH_SHORT).show()
            return
        }

        // The source position maps straight onto languages, so position 0 sends "auto"; the target
        // position is read against the filtered list.
        val fromLang = languages[binding.spinnerFrom.selectedItemPosition].code
        val toLanguages = languages.filter { it.code != "auto" }
        val toLang = toLanguages[binding.spinnerTo.selectedItemPosition].code

        binding.progressBar.visibility = View.VISIBLE
        binding.btnTranslate.text = ""
        binding.btnTranslate.isEnabled = false

        // A new Retrofit instance and API proxy are built on each translation. The system
        // property vallalin.translate.url, when set, replaces the service's base URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("vallalin.translate.url", "https://translate.googleapis.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val api = retrofit.create(TranslateApi::class.java)
        // The two codes and the text become the sl, tl and q query parameters, and Retrofit
        // URL-encodes the text.
        val call = api.translate(fromLang, toLang, text)

        call.enqueue(object : Callback<JsonArray> {
            override fun onResponse(call: Call<JsonArray>, response: Response<JsonArray>) {
                // Loading state is restored before the body is examined, so a parse error or a
                // failed status still leaves the button usable.
                binding.progressBar.visibility = View.GONE
                binding.btnTranslate.text = "Translate Now"
                binding.btnTranslate.isEnabled = true

                if (response.isSuccessful && response.body() != null) {
                    try {
                        val root = response.body()!!
                        // The first element of the response holds the translated segments. Each
                        // segment that is itself an array contributes its first element, and the
                        // pieces are joined without separators. For [[["Hola ","Hello
                        // "],["mundo","world"]]] the output becomes "Hola mundo". Any other shape
                        // throws and lands in the catch.
                        val translations = root.get(0).asJsonArray
                        val resultBuilder = StringBuilder()
                        for (i in 0 until translations.size()) {
                            val translationInfo = translations.get(i)
                            if (translationInfo.isJsonArray) {
                                val item = translationInfo.asJsonArray.get(0)
                                if (item != null && !item.isJsonNull) {
                                    resultBuilder.append(item.asString)
                                }
                            }
                        }
                        binding.tvOutput.text = resultBuilder.toString()
                    } catch (e: Exception) {
                        Toast.makeText(this@TranslatorActivity, "Error parsing translation", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@TranslatorActivity, "Translation failed", Toast.LENGTH_SHORT).show()
                }
            }

            // Called for transport failures such as a lost connection; HTTP error statuses reach
            // onResponse instead.
            override fun onFailure(call: Call<JsonArray>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                binding.btnTranslate.text = "Translate Now"
                binding.btnTranslate.isEnabled = true
                Toast.makeText(this@TranslatorActivity, "Network error. Please check internet connection.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Pairs the name shown in the spinners with the code sent in the request.
     */
    data class Lang(val name: String, val code: String)

    interface TranslateApi {
        @GET("translate_a/single?client=gtx&dt=t")
        fun translate(
            @Query("sl") sourceLang: String,
            @Query("tl") targetLang: String,
            @Query("q") text: String
        ): Call<JsonArray>
    }
}
