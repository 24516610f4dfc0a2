/*
 * Immutable value object built once by its constructor. Its getters present the stored strings to
 * a chat row: who wrote the message, the message body as the row's title, and a subtitle put
 * together from the send-time parts.
 */
package com.lorvilia.mobikulmp.model.chat;

import java.util.Locale;

/**
 * One message of a chat thread as ChatActivity reads it from the database: its author, its text
 * and when it was sent. dayName is empty for a message sent today.
 */
public class ChatMessage {

    private final String author;
    private final String message;
    private final String dayName;
    private final String time;
    private final String date;

    public ChatMessage(String author, String message, String dayName, String time, String date) {
        this.author = author;
        this.message = message;
        this.dayName = dayName;
        this.time = time;
        this.date = date;
    }

    /**
     * Compared with the admin's name to tell whose message this is.
     */
    public String getSender() {
        return author;
    }

    /**
     * Returns the same author string as getSender; the two getters differ only in how callers use
     * them.
     */
    public String getSenderName() {
        return author;
    }

    /**
     * The first letter of the author's name, for the avatar.
     */
    public String getIconLetter() {
        // A null or empty author gives "?". Otherwise the first character is upper-cased in the
        // device's default locale, so an author "anna" gives "A".
        return author == null || author.isEmpty() ? "?" : author.substring(0, 1).toUpperCase(Locale.getDefault());
    }

    public String getTitle() {
        return message;
    }

    /**
     * When the message was sent: the time alone for today's messages, else day, date and time.
     */
    public String getSubtitle() {
        // With an empty dayName only the time is returned. Otherwise the parts are joined, so
        // dayName "Monday" gives "Monday, " followed by the date, a space and the time.
        return dayName.isEmpty() ? time : dayName + ", " + date + " " + time;
    }
}
