/*
 * Declares an empty public class with no fields or methods.
 */
package lt;

public class DataBindingTriggerClass {
}
