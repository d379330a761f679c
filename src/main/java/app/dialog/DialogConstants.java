/*
 * Static string keys shared by the dialog code.
 */
package app.dialog;

public class DialogConstants {

    public static String updateKey = "update";
    public static String teenagerKey = "TEENAGER";
    public static String systemPermissionKey = "system_permission";
}
