/*
 * Declares an empty class with no fields or methods.
 */
package in.garmefen.pager;

public class Pager {

}
