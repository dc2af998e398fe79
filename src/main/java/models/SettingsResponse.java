/*
 * Holds the parsed settings reply: a success flag, a message and the ad settings.
 */
package models;

import settings.AppSettings;

/**
 * The API's settings reply.
 */
public class SettingsResponse {

    public boolean success;
    public String message;
    /**
     * Null until it is set.
     */
    public AppSettings settings;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public AppSettings getSettings() {
        return settings;
    }
}
