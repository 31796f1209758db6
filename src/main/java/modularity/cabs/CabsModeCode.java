/*
 * Three integer cab mode constants, 0 through 2, held in an annotation type.
 */
package modularity.cabs;

public @interface CabsModeCode {
    int MODE_A = 0;
    int MODE_B = 1;
    int MODE_C = 2;
}
