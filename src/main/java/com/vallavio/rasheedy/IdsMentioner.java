/*
 * Provides one static method, MentionImagesNames, which returns null and has no other effect.
 */
package com.vallavio.rasheedy;

public class IdsMentioner {

    public  static Integer[] MentionImagesNames(){
        return null;
    }
}
