/*
 * Collects free-text feedback and hands it to an email app: onCreate wires the send button to
 * sendFeedback, which trims the text, rejects an empty entry with a toast, and otherwise starts an
 * ACTION_SENDTO intent with a mailto: address, a fixed subject and the text as the body.
 */
package com.melrovel.socialmedia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Opened from Home's Feedback menu item: SEND hands the typed feedback to an email app.
 */
public class Feedback extends AppCompatActivity {

    private EditText mFeedbackText;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        mFeedbackText = findViewById(R.id.feedback_text);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
    }

    private void sendFeedback() {
        String text = mFeedbackText.getText().toString().trim();
        // Whitespace-only input trims to empty, so it also gets the toast and no intent is
        // started.
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter your feedback", Toast.LENGTH_SHORT).show();
            return;
        }
        // With ACTION_SENDTO and a mailto: URI, only apps that handle that scheme are offered; the
        // address is read from the feedback_email string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Social Media feedback");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(intent);
    }
}
