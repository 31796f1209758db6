/*
 * Three integer cab status constants, 1 through 3, held in an annotation type.
 */
package modularity.cabs;

public @interface CabsStatusCode {
    int STATUS_A = 1;
    int STATUS_B = 2;
    int STATUS_C = 3;
}
