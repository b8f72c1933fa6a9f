/*
 * Base type for app-supplied onboarding screens. It adds nothing to AppCompatActivity.
 */
package pl.lordator.android.lib.apptemplate.configuration

import androidx.appcompat.app.AppCompatActivity

abstract class CustomOnboardingActivity : AppCompatActivity()
