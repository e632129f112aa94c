/*
 * Serializable record of a book part's number and its first and last page numbers, all 0 until the
 * constructor sets them.
 */
package com.vallavio.rasheedy.model;

import java.io.Serializable;

public class BookPart implements Serializable {
    public int PartNumber = 0;
    public int LastPageNumber = 0;
    public int FirstPageNumber = 0;

    public BookPart(int number, int first, int last)
    {
        PartNumber = number;
        FirstPageNumber = first;
        LastPageNumber = last;
    }
}
