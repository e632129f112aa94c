/*
 * Serializable pairing of a lesson title with a page number.
 */
package com.vallavio.rasheedy.model;

import java.io.Serializable;

public class Lesson implements Serializable
{
    public int PageNumber;
    public String Title;
}
