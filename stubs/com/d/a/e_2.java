// Stand-in for an unidentified Android tooltip library (obfuscated com.d.a.e_2: tooltip animation type and duration).
package com.d.a;

public class e_2 {
    final int type;
    final long duration;

    public e_2(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }
}
