/*
 * Gives a wheel its item count, the text of each item by index, and the maximum item length.
 */
package com.fennorio.poemandtravel.wheelview;

public interface WheelAdapter
{
    public int getItemsCount();

    public String getItem(int index);

    public int getMaximumLength();
}
