// Stand-in for an outside library that no registry serves: always answers locked (1).
package com.theKezi;

public class decode {

    public static int getState() {
        return 1;
    }
}
