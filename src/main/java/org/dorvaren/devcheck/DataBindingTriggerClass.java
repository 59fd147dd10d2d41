package org.dorvaren.devcheck;

/**
 * Empty class used only to trigger data binding code generation.
 */
public class DataBindingTriggerClass {
}
