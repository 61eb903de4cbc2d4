package lt.brisarex.data.storage.user;

import android.content.Context;
import android.content.SharedPreferences;

import lt.brisarex.data.model.config.contract.ConfigInterface;

/**
 * The reader's accessibility settings: font size, high contrast, dyslexic font and playback speed.
 * Written in Java so that Kotlin callers can use both getFontSize() and fontSize,
 * isHighContrast() and isHighContrast, and so on.
 */
public class AccessibilitySettingsStorage {
    private static final String STORE_NAME = "accessibility_settings";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_HIGH_CONTRAST = "high_contrast";
    private static final String KEY_DYSLEXIC_FONT = "dyslexic_font";
    private static final String KEY_SPEED = "speed";

    private final SharedPreferences sharedPreferences;
    private final ConfigInterface config;

    public AccessibilitySettingsStorage(Context context, ConfigInterface config) {
        this.sharedPreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        this.config = config;
    }

    /**
     * The app's default font size until one is chosen.
     */
    public float getFontSize() {
        return sharedPreferences.getFloat(KEY_FONT_SIZE, config.getFontSize());
    }

    public void setFontSize(float fontSize) {
        sharedPreferences.edit().putFloat(KEY_FONT_SIZE, fontSize).apply();
    }

    public boolean isHighContrast() {
        return sharedPreferences.getBoolean(KEY_HIGH_CONTRAST, false);
    }

    public void setHighContrast(boolean highContrast) {
        sharedPreferences.edit().putBoolean(KEY_HIGH_CONTRAST, highContrast).apply();
    }

    public boolean isDyslexicFont() {
        return sharedPreferences.getBoolean(KEY_DYSLEXIC_FONT, false);
    }

    public void setDyslexicFont(boolean dyslexicFont) {
        sharedPreferences.edit().putBoolean(KEY_DYSLEXIC_FONT, dyslexicFont).apply();
    }

    /**
     * Normal speed (1.0) until one is chosen.
     */
    public float getSpeed() {
        return sharedPreferences.getFloat(KEY_SPEED, 1.0f);
    }

    public void setSpeed(float speed) {
        sharedPreferences.edit().putFloat(KEY_SPEED, speed).apply();
    }
}
