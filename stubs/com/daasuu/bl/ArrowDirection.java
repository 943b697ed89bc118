package com.daasuu.bl;

/*
 * Stand-in for com.daasuu.bl's ArrowDirection (BubbleLayout, not served): the side the arrow
 * points out of, and whether it sits at the arrow position or in the middle of that side.
 */
public enum ArrowDirection {
    LEFT(0),
    RIGHT(1),
    TOP(2),
    BOTTOM(3),
    LEFT_CENTER(4),
    RIGHT_CENTER(5),
    TOP_CENTER(6),
    BOTTOM_CENTER(7);

    private final int value;

    ArrowDirection(int value) {
        this.value = value;
    }

    /** The direction with the given value, LEFT for an unknown one. */
    public static ArrowDirection fromInt(int value) {
        for (ArrowDirection direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        return LEFT;
    }

    public int getValue() {
        return value;
    }

    boolean isLeft() {
        return this == LEFT || this == LEFT_CENTER;
    }

    boolean isRight() {
        return this == RIGHT || this == RIGHT_CENTER;
    }

    boolean isTop() {
        return this == TOP || this == TOP_CENTER;
    }

    boolean isBottom() {
        return this == BOTTOM || this == BOTTOM_CENTER;
    }

    boolean isCentered() {
        return this == LEFT_CENTER || this == RIGHT_CENTER || this == TOP_CENTER || this == BOTTOM_CENTER;
    }
}
