/*
 * Maps animation time to a damped cosine that starts at 0, overshoots 1 and settles on it.
 */
package com.calmeza.ninetani.Utils;

import android.view.animation.Interpolator;

/**
 * The bounce curve -e^(-t / amplitude) * cos(frequency * t) + 1: it overshoots 1 and settles there.
 */
public class MyBounceInterpolator implements Interpolator {
    private double amplitude;
    private double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // With amplitude 0.2, frequency 20 and time 1: e^-5 ≈ 0.0067 and cos 20 ≈ 0.408, giving
        // about 0.997; a smaller amplitude damps faster.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
