// Replacement for FastBle (com.clj.fastble, not served here), written from this app's calls.
package com.clj.fastble.exception;

public class BleException {
    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{" + description + "}";
    }
}
