/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.melvirix.gamebox;

public class DataBindingTriggerClass {

}
