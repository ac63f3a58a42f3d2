/*
 * Holds the app's permission name constants, here a single permission string for Google Cloud
 * Messaging.
 */
package com.miviria.google.hellokittycarnival;

public final class Manifest {

   public static final class permission {
        /**
         * Permission for Google Cloud Messaging support
         *
         */
       public static final java.lang.String C2D_MESSAGE
               = "com.miviria.google.hellokittycarnival.permission.C2D_MESSAGE";
   }
}
