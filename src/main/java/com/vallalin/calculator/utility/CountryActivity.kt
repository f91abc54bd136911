/*
 * Lets the user pick a country and stores its currency code. Countries from CountryData are copied
 * into countryList, mirrored into filteredList and shown through CountryAdapter, and typing in the
 * search box rebuilds filteredList in place. A tap saves the code with CurrencyFormatter, then
 * either closes the screen with a toast or, on a first launch, clears the stored flag and opens
 * MainActivity.
 */
package com.vallalin.calculator.utility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalin.calculator.utility.databinding.ActivityCountryBinding
import java.util.Locale

class CountryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCountryBinding
    private lateinit var adapter: CountryAdapter
    private val countryList = mutableListOf<CountryModel>()
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never replaced.
     */
    private val filteredList = mutableListOf<CountryModel>()

    private var isFirstLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isFirstLaunch = intent.getBooleanExtra("is_first_launch", false)

        // In first-launch mode the toolbar back arrow is removed, so the toolbar offers no way out
        // before a country is chosen.
        if (isFirstLaunch) {
            binding.toolbar.navigationIcon = null
            binding.toolbar.findViewById<TextView>(R.id.toolbarTitle)?.text = "Select Data Country"
        }

        AdManager.addBannerAdToActivity(this)

        setupToolbar()
        // Must run before setupRecyclerView, which copies countryList into the list the adapter
        // shows; in the other order the list would start empty.
        loadData()
        setupRecyclerView()

        binding.etSearchCountry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { filter(s.toString()) }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    private fun setupRecyclerView() {
        filteredList.clear()
        filteredList.addAll(countryList)

        adapter = CountryAdapter(filteredList) { selectedCountry ->

            val selectedCode = selectedCountry.currencyCode
            CurrencyFormatter.saveCurrency(this, selectedCode)

            if (isFirstLaunch) {
                val prefs = getSharedPreferences("vallalin_settings", Context.MODE_PRIVATE)
                prefs.edit().putBoolean("is_first_launch", false).apply()

                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                Toast.makeText(this, "Currency Set to: $selectedCode", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        binding.rvCountries.layoutManager = LinearLayoutManager(this)
        binding.rvCountries.adapter = adapter
    }

    private fun filter(text: String) {
        filteredList.clear()
        if (text.isEmpty()) {
            filteredList.addAll(countryList)
        } else {
            // Lowercased with Locale.ROOT and trimmed, so " Par" becomes "par" and matches any
            // name or capital containing it; input of only spaces trims to an empty query, which
            // contains() accepts for every item.
            val query = text.lowercase(Locale.ROOT).trim()
            for (item in countryList) {

                if (item.name.lowercase(Locale.ROOT).contains(query) ||
                    item.capital.lowercase(Locale.ROOT).contains(query)) {
                    filteredList.add(item)
                }
            }
        }
        // A full refresh is used because the adapter reads filteredList directly and is not told
        // which rows changed.
        adapter.notifyDataSetChanged()
    }

    private fun loadData() {
        countryList.clear()
        countryList.addAll(CountryData.countries)
    }
}
