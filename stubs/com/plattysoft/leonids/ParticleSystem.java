// Stand-in for the leonids library's ParticleSystem: takes the same settings, chained, but draws
// no particles.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

/**
 * Setters return this unchanged and oneShot, emit and cancel do nothing; leonids animates
 * particles instead.
 */
public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return this;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax,
                                                      int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
    }

    public void emit(View emitter, int particlesPerSecond) {
    }

    public void cancel() {
    }
}
