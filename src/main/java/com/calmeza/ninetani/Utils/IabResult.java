/*
 * Pairs a billing response code with a message; success means exactly code 0, so every other code,
 * the helper's -1002 included, is a failure.
 */
package com.calmeza.ninetani.Utils;

/**
 * The outcome of a billing operation: a response code (0 is success) and a message.
 */
public class IabResult {
    private int response;
    private String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // For example: "IabResult: Success (response: 0)".
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
