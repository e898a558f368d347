/*
 * Holds 362 int constants with small values from 0 to 64 and 130 int arrays of large values, with
 * no methods and no logic. The whole state is what static initialization builds. The constants
 * fall into ascending runs keyed by letter and digit. The runs often restart at 0, so one value
 * can belong to many names. The arrays' elements come from two widely separated bands, one near
 * 16.84 million and one near 2.13 billion. Several arrays share elements, and a few are equal
 * element for element.
 */
package app.material.theme;

/**
 * The class is final and declares no constructor, so the language supplies a public no-argument
 * one. An instance holds no data because every field is static. Class initialization builds the
 * arrays below in the order they are written, and it starts on the first read of an array field.
 * Reading one of the int constants does not start it.
 */
public final class StyleableAttrs {
	/**
	 * The first three runs are interleaved by letter. The lower-case names ending in 7 count 0 to
	 * 25 from a to z. The upper-case names ending in 7 count 26 to 51, and the lower-case names
	 * ending in 8 start at 52. For letter a that gives 0, 26 and 52 (attrSlotLowerA7, attrSlotA7,
	 * attrSlotLowerA8). Every upper-case 7 value is its lower-case 7 partner plus 26, as with 3
	 * and 29 for d.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerA7 = 0;
	/**
	 * Each of these fields is a constant variable, because it is static, final, of type int and
	 * set from a literal. Its value is fixed into each class that reads it when that class is
	 * compiled. Editing a number here reaches a reader only after the reader is rebuilt. Reading
	 * such a field never triggers initialization of this class.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotA7 = 26;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerA8 = 52;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerB7 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotB7 = 27;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerB8 = 53;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerC7 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotC7 = 28;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerC8 = 54;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerD7 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotD7 = 29;
	/**
	 * The lower-case 8 run steps by one from 52 at a to 54 at c, then jumps to 57 here at d. No
	 * constant anywhere in the class holds 55 or 56.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerD8 = 57;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerE7 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotE7 = 30;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerE8 = 58;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerF7 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotF7 = 31;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerF8 = 59;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerG7 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotG7 = 32;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerG8 = 60;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerH7 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotH7 = 33;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerH8 = 61;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerI7 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotI7 = 34;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerI8 = 62;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerJ7 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotJ7 = 35;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerJ8 = 63;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK7 = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotK7 = 36;
	/**
	 * attrSlotLowerK8 at 64 is the largest value any int constant in the class holds. If one of
	 * these numbers is used to index an array, the array needs more elements than the number. A
	 * read at a position equal to or past the array's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK8 = 64;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerL7 = 11;
	@SuppressWarnings({"unused"})
	public static final int attrSlotL7 = 37;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM7 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotM7 = 38;
	/**
	 * The lower-case 8 names restart here at 0 after reaching 64 at k. Dozens of fields in the
	 * class hold 0, and many others share 1, 2 and so on. A value alone cannot tell which field it
	 * came from, and lookups or switches keyed on these numbers would see the collisions.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM8 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN7 = 13;
	@SuppressWarnings({"unused"})
	public static final int attrSlotN7 = 39;
	/**
	 * attrSlotLowerM8, attrSlotLowerN8 and attrSlotLowerO8 count 0, 1 and 2 as a separate short
	 * run. A name ending in 8 therefore does not by itself imply a value of 52 or more.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN8 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO7 = 14;
	@SuppressWarnings({"unused"})
	public static final int attrSlotO7 = 40;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO8 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerP7 = 15;
	@SuppressWarnings({"unused"})
	public static final int attrSlotP7 = 41;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerQ7 = 16;
	@SuppressWarnings({"unused"})
	public static final int attrSlotQ7 = 42;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerR7 = 17;
	@SuppressWarnings({"unused"})
	public static final int attrSlotR7 = 43;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerS7 = 18;
	@SuppressWarnings({"unused"})
	public static final int attrSlotS7 = 44;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerT7 = 19;
	@SuppressWarnings({"unused"})
	public static final int attrSlotT7 = 45;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerU7 = 20;
	@SuppressWarnings({"unused"})
	public static final int attrSlotU7 = 46;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerV7 = 21;
	@SuppressWarnings({"unused"})
	public static final int attrSlotV7 = 47;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerW7 = 22;
	@SuppressWarnings({"unused"})
	public static final int attrSlotW7 = 48;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerX7 = 23;
	@SuppressWarnings({"unused"})
	public static final int attrSlotX7 = 49;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerY7 = 24;
	@SuppressWarnings({"unused"})
	public static final int attrSlotY7 = 50;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerZ7 = 25;
	@SuppressWarnings({"unused"})
	public static final int attrSlotZ7 = 51;
	/**
	 * The upper-case 6 names from a to i hold 17 to 25. The lower-case 6 run below counts j as 0
	 * up to z as 16. Together the two runs hold every value from 0 to 25 exactly once:
	 * attrSlotLowerZ6 is 16 and attrSlotA6 is 17.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotA6 = 17;
	@SuppressWarnings({"unused"})
	public static final int attrSlotB6 = 18;
	@SuppressWarnings({"unused"})
	public static final int attrSlotC6 = 19;
	@SuppressWarnings({"unused"})
	public static final int attrSlotD6 = 20;
	@SuppressWarnings({"unused"})
	public static final int attrSlotE6 = 21;
	@SuppressWarnings({"unused"})
	public static final int attrSlotF6 = 22;
	@SuppressWarnings({"unused"})
	public static final int attrSlotG6 = 23;
	@SuppressWarnings({"unused"})
	public static final int attrSlotH6 = 24;
	@SuppressWarnings({"unused"})
	public static final int attrSlotI6 = 25;
	/**
	 * The lower-case and upper-case 6 names are interleaved but belong to different runs. From k
	 * to u each upper-case value is one less than its lower-case partner: attrSlotK6 is 0 against
	 * 1 for attrSlotLowerK6, and attrSlotR6 is 7 against 8. At v both names hold 12.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerJ6 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotK6 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK6 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerL6 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotL6 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM6 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotM6 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN6 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotN6 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO6 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotO6 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerP6 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotP6 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerQ6 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotQ6 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerR6 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotR6 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotS6 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerS6 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotT6 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerT6 = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotU6 = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerU6 = 11;
	/**
	 * The upper-case 6 run counts k as 0 through u as 10, then steps to 12 at v and 14 at w. No
	 * upper-case 6 name holds 11 or 13, although attrSlotLowerU6 and attrSlotLowerW6 do.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotV6 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerV6 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotW6 = 14;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerW6 = 13;
	/**
	 * attrSlotLowerX6 shares 14 with attrSlotW6 from the other run. attrSlotY6 just below restarts
	 * at 0 on its own, separate from both interleaved runs.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerX6 = 14;
	@SuppressWarnings({"unused"})
	public static final int attrSlotY6 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerY6 = 15;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerZ6 = 16;
	/**
	 * The lower-case 5 names from a to n count 7 to 20, one per letter. The upper-case 5 names
	 * count 0 at e to 9 at n. From e on, each lower-case value exceeds its upper-case partner by
	 * 11, as with 16 against 5 for j.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerA5 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerB5 = 8;
	/**
	 * attrSlotB5 holds 0 by itself. That is the same value as attrSlotE5, which starts the next
	 * upper-case run, so the two names cannot be told apart by value.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotB5 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerC5 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerD5 = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerE5 = 11;
	@SuppressWarnings({"unused"})
	public static final int attrSlotE5 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerF5 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotF5 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerG5 = 13;
	@SuppressWarnings({"unused"})
	public static final int attrSlotG5 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerH5 = 14;
	@SuppressWarnings({"unused"})
	public static final int attrSlotH5 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerI5 = 15;
	@SuppressWarnings({"unused"})
	public static final int attrSlotI5 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerJ5 = 16;
	@SuppressWarnings({"unused"})
	public static final int attrSlotJ5 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK5 = 17;
	@SuppressWarnings({"unused"})
	public static final int attrSlotK5 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerL5 = 18;
	@SuppressWarnings({"unused"})
	public static final int attrSlotL5 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM5 = 19;
	@SuppressWarnings({"unused"})
	public static final int attrSlotM5 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN5 = 20;
	@SuppressWarnings({"unused"})
	public static final int attrSlotN5 = 9;
	/**
	 * attrSlotS5 and attrSlotT5 take 0 and 1, and the upper-case run continues one per letter to 7
	 * at attrSlotZ5. The lower-case names placed inside it, attrSlotLowerU5 and attrSlotLowerZ5,
	 * each hold 0 and do not take the next number of the run.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotS5 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotT5 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerU5 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotU5 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotV5 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotW5 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotX5 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotY5 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerZ5 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotZ5 = 7;
	/**
	 * attrSlotLowerB4 with attrSlotLowerC4, and attrSlotLowerE4 with attrSlotLowerF4, form two
	 * separate pairs, each numbered 0 and 1.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerB4 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerC4 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerE4 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerF4 = 1;
	/**
	 * The upper-case 4 names from g to q count 0 to 10 without gaps. The lower-case names between
	 * them form short runs of their own: h and i at 0 and 1, k to m at 0 to 2, and o to q at 0 to
	 * 2. For example, attrSlotQ4 is 10 while attrSlotLowerQ4 is 2.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotG4 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerH4 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotH4 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerI4 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotI4 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotJ4 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK4 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotK4 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerL4 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotL4 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM4 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotM4 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotN4 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO4 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotO4 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerP4 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotP4 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerQ4 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotQ4 = 10;
	/**
	 * From t to v the lower-case and upper-case 4 names hold equal values: 0, 1 and 2. The
	 * upper-case run then continues alone to 6 at attrSlotZ4.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerT4 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotT4 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerU4 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotU4 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerV4 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotV4 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotW4 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotX4 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotY4 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotZ4 = 6;
	/**
	 * attrSlotA3 at 20 is the largest value of any name ending in 3, and no other 3 name continues
	 * from it.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotA3 = 20;
	/**
	 * attrSlotC3 to attrSlotE3 count 0 to 2. The upper-case run that follows begins at 1 with
	 * attrSlotG3, not at 0. attrSlotLowerG3 holds 0 by itself.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotC3 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotD3 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotE3 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerG3 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotG3 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotH3 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerI3 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotI3 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerJ3 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotJ3 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK3 = 2;
	/**
	 * After attrSlotJ3 at 4 the upper-case run jumps to 6 at k, so no name in that run holds 5.
	 * The run ends at 9 with attrSlotN3. attrSlotP3 starts a new upper-case run at 0 that reaches
	 * 9 at attrSlotY3.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotK3 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerL3 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotL3 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM3 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotM3 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN3 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotN3 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO3 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerP3 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotP3 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerQ3 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotQ3 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerR3 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotR3 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerS3 = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotS3 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerT3 = 11;
	@SuppressWarnings({"unused"})
	public static final int attrSlotT3 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerU3 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotU3 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerV3 = 13;
	@SuppressWarnings({"unused"})
	public static final int attrSlotV3 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerW3 = 14;
	@SuppressWarnings({"unused"})
	public static final int attrSlotW3 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerX3 = 15;
	@SuppressWarnings({"unused"})
	public static final int attrSlotX3 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerY3 = 16;
	@SuppressWarnings({"unused"})
	public static final int attrSlotY3 = 9;
	/**
	 * The lower-case 3 names from i to y count 0 to 16, one letter at a time. attrSlotLowerZ3 then
	 * jumps to 19, so 17 and 18 are held by no name in this run.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerZ3 = 19;
	/**
	 * attrSlotA2 holds 16 by itself. The other 2 names start their own runs at 0: c alone, then e
	 * and f, then j to l. attrSlotLowerJ2 and attrSlotLowerK2 equal their upper-case partners at 0
	 * and 1.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotA2 = 16;
	@SuppressWarnings({"unused"})
	public static final int attrSlotC2 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotE2 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotF2 = 1;
	/**
	 * attrSlotJ1 is declared here, away from the other 1 names. Its value 9 sits between
	 * attrSlotI1 at 8 and attrSlotK1 at 10, which makes the upper-case 1 run complete from 0 at a
	 * to 19 at t.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotJ1 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerJ2 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotJ2 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK2 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotK2 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotL2 = 2;
	/**
	 * The lower-case 2 names from m to y rise from 0 to 12, one per letter, then attrSlotLowerZ2
	 * jumps to 15. attrSlotQ2, attrSlotR2 and attrSlotS2, placed among them, count 0 to 2
	 * separately.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM2 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN2 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO2 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerP2 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotQ2 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerQ2 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerR2 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotR2 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotS2 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerS2 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerT2 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerU2 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerV2 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerW2 = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerX2 = 11;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerY2 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerZ2 = 15;
	/**
	 * The upper-case and lower-case 1 names alternate here. The upper-case names from a to i count
	 * 0 to 8, and their lower-case partners count 32 to 41. The lower-case value is its partner
	 * plus 32 up to f, such as 37 for f, and plus 33 from g, such as 39 for g. No lower-case 1
	 * name holds 38.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotA1 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerA1 = 32;
	@SuppressWarnings({"unused"})
	public static final int attrSlotB1 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerB1 = 33;
	@SuppressWarnings({"unused"})
	public static final int attrSlotC1 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerC1 = 34;
	@SuppressWarnings({"unused"})
	public static final int attrSlotD1 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerD1 = 35;
	@SuppressWarnings({"unused"})
	public static final int attrSlotE1 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerE1 = 36;
	@SuppressWarnings({"unused"})
	public static final int attrSlotF1 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerF1 = 37;
	@SuppressWarnings({"unused"})
	public static final int attrSlotG1 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerG1 = 39;
	@SuppressWarnings({"unused"})
	public static final int attrSlotH1 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerH1 = 40;
	@SuppressWarnings({"unused"})
	public static final int attrSlotI1 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerI1 = 41;
	@SuppressWarnings({"unused"})
	public static final int attrSlotK1 = 10;
	/**
	 * From k the pairing changes. attrSlotK1 to attrSlotQ1 carry 10 to 16, while attrSlotLowerK1
	 * to attrSlotLowerQ1 restart at 0 to 6. Each upper-case value is now its partner plus 10.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK1 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotL1 = 11;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerL1 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotM1 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM1 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotN1 = 13;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN1 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotO1 = 14;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO1 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotP1 = 15;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerP1 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotQ1 = 16;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerQ1 = 6;
	/**
	 * attrSlotR1, attrSlotS1 and attrSlotT1 continue the upper-case run to 17, 18 and 19 without
	 * lower-case partners. attrSlotLowerT1 and attrSlotLowerU1 then form a new pair at 0 and 1.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotR1 = 17;
	@SuppressWarnings({"unused"})
	public static final int attrSlotS1 = 18;
	@SuppressWarnings({"unused"})
	public static final int attrSlotT1 = 19;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerT1 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerU1 = 1;
	/**
	 * attrSlotV1 with attrSlotW1, and attrSlotLowerW1 to attrSlotLowerY1, are short runs that each
	 * begin again at 0.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotV1 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotW1 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerW1 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerX1 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerY1 = 2;
	/**
	 * attrSlotLowerJ0 is declared ahead of its neighbours in the text. By value, 9 places it
	 * between attrSlotLowerI0 at 8 and attrSlotLowerK0 at 10, within a lower-case 0 run that
	 * counts a as 0 up to q as 16.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerJ0 = 9;
	/**
	 * The upper-case 0 names from j to z count 15 to 31. Together with a to i below, at 6 to 14,
	 * they form one run from 6 to 31 in letter order. Each value is the letter's position counted
	 * from a plus 6, so z gives 25 + 6 = 31.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotJ0 = 15;
	@SuppressWarnings({"unused"})
	public static final int attrSlotK0 = 16;
	@SuppressWarnings({"unused"})
	public static final int attrSlotL0 = 17;
	@SuppressWarnings({"unused"})
	public static final int attrSlotM0 = 18;
	@SuppressWarnings({"unused"})
	public static final int attrSlotN0 = 19;
	@SuppressWarnings({"unused"})
	public static final int attrSlotO0 = 20;
	@SuppressWarnings({"unused"})
	public static final int attrSlotP0 = 21;
	@SuppressWarnings({"unused"})
	public static final int attrSlotQ0 = 22;
	@SuppressWarnings({"unused"})
	public static final int attrSlotR0 = 23;
	@SuppressWarnings({"unused"})
	public static final int attrSlotS0 = 24;
	@SuppressWarnings({"unused"})
	public static final int attrSlotT0 = 25;
	@SuppressWarnings({"unused"})
	public static final int attrSlotU0 = 26;
	@SuppressWarnings({"unused"})
	public static final int attrSlotV0 = 27;
	@SuppressWarnings({"unused"})
	public static final int attrSlotW0 = 28;
	@SuppressWarnings({"unused"})
	public static final int attrSlotX0 = 29;
	@SuppressWarnings({"unused"})
	public static final int attrSlotY0 = 30;
	/**
	 * attrSlotZ0 at 31 is followed in value by attrSlotLowerA1 at 32, but the two sit in
	 * differently named groups, and the class does not join them.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotZ0 = 31;
	/**
	 * The lower-case and upper-case 0 names alternate from a to i, and each upper-case value is
	 * six more than its lower-case partner. For b that is 1 and 7.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerA0 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotA0 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerB0 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotB0 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerC0 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotC0 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerD0 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotD0 = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerE0 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotE0 = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerF0 = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotF0 = 11;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerG0 = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotG0 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerH0 = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotH0 = 13;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerI0 = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotI0 = 14;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerK0 = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerL0 = 11;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM0 = 12;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN0 = 13;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO0 = 14;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerP0 = 15;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerQ0 = 16;
	/**
	 * attrSlotLowerU0 to attrSlotLowerZ0 restart at 0 and rise by one per letter to 5.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerU0 = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerV0 = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerW0 = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerX0 = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerY0 = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerZ0 = 5;
	/**
	 * The names without a digit form small runs of their own. d to j count 0 to 6, m to w count 0
	 * to 10, and y alone is 0. Lower-case l to s count 0 to 7, and lower-case v and w take 0 and
	 * 1.
	 */
	@SuppressWarnings({"unused"})
	public static final int attrSlotD = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotE = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotF = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotG = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotH = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotI = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotJ = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotM = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotN = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotO = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotP = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotQ = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotR = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotS = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotT = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotU = 8;
	@SuppressWarnings({"unused"})
	public static final int attrSlotV = 9;
	@SuppressWarnings({"unused"})
	public static final int attrSlotW = 10;
	@SuppressWarnings({"unused"})
	public static final int attrSlotY = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerL = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerM = 1;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerN = 2;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerO = 3;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerP = 4;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerQ = 5;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerR = 6;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerS = 7;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerV = 0;
	@SuppressWarnings({"unused"})
	public static final int attrSlotLowerW = 1;
	/**
	 * Each array field keeps one array object for the life of the class. final fixes only that
	 * reference, so every reader of a field sees the same elements, and a write to an element is
	 * seen by all of them. This array has 29 elements in ascending order, valid at positions 0 to
	 * 28, all from the larger band.
	 */
	public static final int[] styleableGroupLowerA = new int[]{2130968645, 2130968652, 2130968653, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968878, 2130968895, 2130968896, 2130968920, 2130969010, 2130969018, 2130969024, 2130969025, 2130969028, 2130969047, 2130969068, 2130969195, 2130969283, 2130969339, 2130969347, 2130969348, 2130969454, 2130969458, 2130969562, 2130969574};
	/**
	 * This array has a single element, so position 0 is its only valid index. The value 16842931
	 * also opens styleableGroupLowerE2 and styleableGroupLowerA3.
	 */
	public static final int[] styleableGroupLowerB = new int[]{16842931};
	public static final int[] styleableGroupLowerC = new int[]{16843071};
	/**
	 * This array is empty. Its length is 0, so a loop over it runs zero times and any index read
	 * throws ArrayIndexOutOfBoundsException. The field still refers to a distinct array object,
	 * not null.
	 */
	public static final int[] styleableGroupLowerD = new int[]{};
	/**
	 * Five of these six elements, 2130968645, 2130968652, 2130969010, 2130969458 and 2130969574,
	 * also appear in styleableGroupLowerA. The two are separate arrays, so a change made through
	 * one field is not seen through the other.
	 */
	public static final int[] styleableGroupLowerE = new int[]{2130968645, 2130968652, 2130968793, 2130969010, 2130969458, 2130969574};
	public static final int[] styleableGroupLowerF = new int[]{2130968941, 2130969054};
	/**
	 * Ascending order puts the one smaller-band value here, 16842994, at position 0, ahead of the
	 * seven larger-band values.
	 */
	public static final int[] styleableGroupLowerG = new int[]{16842994, 2130968702, 2130968703, 2130969183, 2130969184, 2130969279, 2130969413, 2130969415};
	/**
	 * All six elements are from the smaller band. styleableGroupLowerC6 has the same contents
	 * element for element, but the two fields hold different array objects. == between them is
	 * false, while Arrays.equals is true.
	 */
	public static final int[] styleableGroupLowerH = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * 16843161 is shared by three arrays. It is the last element here, the first of
	 * styleableGroupLowerJ, and the only element of styleableGroupLowerD6.
	 */
	public static final int[] styleableGroupLowerI = new int[]{16842960, 16843161};
	public static final int[] styleableGroupLowerJ = new int[]{16843161, 16843849, 16843850, 16843851};
	/**
	 * There are eight elements: three from the smaller band, then five from the larger, all
	 * ascending.
	 */
	public static final int[] styleableGroupLowerK = new int[]{16842964, 16843919, 16844096, 2130968920, 2130968943, 2130969171, 2130969172, 2130969448};
	public static final int[] styleableGroupLowerT = new int[]{2130969442, 2130969443, 2130969445, 2130969446};
	public static final int[] styleableGroupLowerU = new int[]{2130969167, 2130969168};
	public static final int[] styleableGroupLowerX = new int[]{16843033, 2130969433, 2130969560, 2130969561};
	public static final int[] styleableGroupLowerY = new int[]{16843074, 2130969556, 2130969557, 2130969558};
	/**
	 * All seven elements are from the smaller band. 16842804 at position 0 is also the first
	 * element of styleableGroupA, styleableGroupLowerT0, styleableGroupLowerN4,
	 * styleableGroupLowerL8 and styleableGroupLowerQ8.
	 */
	public static final int[] styleableGroupLowerZ = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	/**
	 * There are 22 elements: one from the smaller band followed by 21 ascending larger-band
	 * values. All four larger-band values of styleableGroupJ6 (2130968989, 2130968998, 2130969498
	 * and 2130969532) occur here too.
	 */
	public static final int[] styleableGroupA = new int[]{16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968904, 2130968905, 2130968906, 2130968907, 2130968909, 2130968910, 2130968911, 2130968912, 2130968923, 2130968967, 2130968989, 2130968998, 2130969093, 2130969175, 2130969498, 2130969532};
	/**
	 * After two smaller-band elements, the values run nearly consecutively upward from 2130968581.
	 * Some values are skipped: 2130968594 is absent between 2130968593 and 2130968595, and it is
	 * an element of styleableGroupLowerX4 instead.
	 */
	public static final int[] styleableGroupB = new int[]{16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968637, 2130968678, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968705, 2130968706, 2130968738, 2130968747, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968814, 2130968815, 2130968822, 2130968848, 2130968892, 2130968893, 2130968894, 2130968897, 2130968899, 2130968914, 2130968915, 2130968917, 2130968918, 2130968919, 2130969024, 2130969041, 2130969179, 2130969180, 2130969181, 2130969182, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969314, 2130969315, 2130969316, 2130969338, 2130969340, 2130969355, 2130969357, 2130969358, 2130969359, 2130969383, 2130969385, 2130969386, 2130969387, 2130969425, 2130969426, 2130969465, 2130969509, 2130969511, 2130969512, 2130969513, 2130969515, 2130969516, 2130969517, 2130969518, 2130969526, 2130969527, 2130969576, 2130969577, 2130969578, 2130969579, 2130969642, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667};
	public static final int[] styleableGroupC = new int[]{2130968646, 2130968656, 2130968658, 2130969026, 2130969229, 2130969289, 2130969641};
	public static final int[] styleableGroupK = new int[]{16843065, 2130969015, 2130969048, 2130969240, 2130969406, 2130969408, 2130969586, 2130969589, 2130969591};
	/**
	 * There are 11 elements. The last three, 2130969301, 2130969303 and 2130969304, are the first
	 * three of styleableGroupP2. styleableGroupP2 adds 2130969307, and styleableGroupZ holds all
	 * four.
	 */
	public static final int[] styleableGroupL = new int[]{2130968654, 2130968920, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130969019, 2130969301, 2130969303, 2130969304};
	public static final int[] styleableGroupX = new int[]{2130969063};
	/**
	 * There are 18 elements, ending with the pair 2130969400 and 2130969403. That pair is the
	 * whole of styleableGroupLowerG4. It also occurs in styleableGroupLowerT0,
	 * styleableGroupLowerL2, styleableGroupLowerH3, styleableGroupZ3, styleableGroupS4,
	 * styleableGroupO5 and styleableGroupZ6.
	 */
	public static final int[] styleableGroupZ = new int[]{16843039, 16843840, 2130968654, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130969004, 2130969301, 2130969303, 2130969304, 2130969307, 2130969400, 2130969403};
	public static final int[] styleableGroupLowerR0 = new int[]{2130968622};
	/**
	 * The first two elements, 16843071 and 16843072, also appear in styleableGroupZ1. 16843071 is
	 * the single element of styleableGroupLowerC.
	 */
	public static final int[] styleableGroupLowerS0 = new int[]{16843071, 16843072, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722, 2130968839, 2130968840, 2130968842, 2130968843, 2130968845};
	public static final int[] styleableGroupLowerT0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968741, 2130968742, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968763, 2130968764, 2130968765, 2130968767, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968933, 2130969017, 2130969029, 2130969033, 2130969371, 2130969400, 2130969403, 2130969410, 2130969528, 2130969537};
	/**
	 * There are seven elements. styleableGroupB3 holds 2130969396 and 2130969417, both of which
	 * occur here. Its first value, 2130968739, does not.
	 */
	public static final int[] styleableGroupLowerJ1 = new int[]{2130968740, 2130968759, 2130968760, 2130968761, 2130969396, 2130969416, 2130969417};
	public static final int[] styleableGroupLowerR1 = new int[]{2130969049, 2130969051, 2130969052};
	public static final int[] styleableGroupLowerS1 = new int[]{2130968782, 2130968785};
	public static final int[] styleableGroupLowerV1 = new int[]{2130968783, 2130969221, 2130969397};
	public static final int[] styleableGroupLowerZ1 = new int[]{2130968797, 2130968798, 2130968846, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968954, 2130969000, 2130969232, 2130969378, 2130969380, 2130969449, 2130969562, 2130969564, 2130969565, 2130969575};
	public static final int[] styleableGroupU1 = new int[]{2130969105, 2130969106};
	public static final int[] styleableGroupX1 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969089};
	public static final int[] styleableGroupY1 = new int[]{16843015, 2130968700, 2130968707, 2130968708};
	/**
	 * This array holds a long run from 2130969107 to 2130969162 that steps by one, except that
	 * 2130969153 is absent. styleableGroupLowerA2 holds the same run with the same gap, and
	 * 2130969153 appears in styleableGroupLowerE2.
	 */
	public static final int[] styleableGroupZ1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628, 2130968660, 2130968661, 2130968662, 2130968734, 2130968828, 2130968829, 2130968903, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969006, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969165, 2130969169, 2130969273, 2130969274, 2130969322, 2130969331, 2130969336, 2130969349, 2130969350, 2130969351, 2130969594, 2130969596, 2130969598, 2130969649};
    /**
     * Many of these elements match styleableGroupZ1. Unlike that array, this one holds the
     * consecutive smaller-band values 16842965 to 16842969. It also ends with 2130969165,
     * 2130969166 and 2130969169, where styleableGroupZ1 has no 2130969166.
     */
    public static final int[] styleableGroupLowerA2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968660, 2130968661, 2130968662, 2130968734, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968825, 2130968828, 2130968829, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969006, 2130969099, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969165, 2130969166, 2130969169};
    public static final int[] styleableGroupLowerB2 = new int[]{2130968831, 2130969335};
    /**
     * This array follows styleableGroupZ1 closely. Its run from 2130969107 leaves out 2130969125
     * and 2130969148 as well as 2130969153, so positions past each gap do not line up with
     * styleableGroupZ1.
     */
    public static final int[] styleableGroupLowerC2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628, 2130968660, 2130968661, 2130968662, 2130968734, 2130968824, 2130968828, 2130968829, 2130968891, 2130968903, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130969006, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969149, 2130969150, 2130969151, 2130969152, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969165, 2130969169, 2130969273, 2130969274, 2130969322, 2130969331, 2130969336, 2130969351, 2130969596, 2130969598};
    public static final int[] styleableGroupLowerD2 = new int[]{2130969088, 2130969447};
    /**
     * There are seven elements. 2130969153 here is the value that the long runs in
     * styleableGroupZ1, styleableGroupLowerA2 and styleableGroupLowerC2 leave out.
     */
    public static final int[] styleableGroupLowerE2 = new int[]{16842931, 2130969102, 2130969103, 2130969104, 2130969153, 2130969163, 2130969164};
    public static final int[] styleableGroupLowerF2 = new int[]{2130968635, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968879, 2130968880, 2130968881, 2130969238};
    public static final int[] styleableGroupLowerG2 = new int[]{2130968633, 2130968634, 2130968659, 2130968800, 2130968908, 2130969003, 2130969424, 2130969544};
    public static final int[] styleableGroupLowerH2 = new int[]{2130968796, 2130968920, 2130968952, 2130969017, 2130969410, 2130969414};
    public static final int[] styleableGroupLowerI2 = new int[]{2130968663, 2130968664};
    public static final int[] styleableGroupLowerL2 = new int[]{16842766, 2130968654, 2130968655, 2130968677, 2130968920, 2130968933, 2130968960, 2130968961, 2130969017, 2130969027, 2130969231, 2130969345, 2130969371, 2130969400, 2130969403, 2130969410, 2130969637};
    public static final int[] styleableGroupB2 = new int[]{2130968663};
    public static final int[] styleableGroupD2 = new int[]{2130969078, 2130969176};
    /**
     * This array holds seven consecutive values, 2130968990 to 2130968996, each one more than the
     * last.
     */
    public static final int[] styleableGroupG2 = new int[]{2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996};
    public static final int[] styleableGroupH2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968988, 2130968997, 2130968998, 2130968999, 2130969603};
    public static final int[] styleableGroupI2 = new int[]{16843017, 16843264, 2130969001};
    public static final int[] styleableGroupM2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleableGroupN2 = new int[]{16843173, 16844052};
    public static final int[] styleableGroupO2 = new int[]{2130968625, 2130968674, 2130968694, 2130968847, 2130968867, 2130969042, 2130969043, 2130969044, 2130969045, 2130969299, 2130969373, 2130969374, 2130969375, 2130969651};
    public static final int[] styleableGroupP2 = new int[]{2130969301, 2130969303, 2130969304, 2130969307};
    /**
     * styleableGroupT2, styleableGroupU2 and styleableGroupW2 share a core. Each has 16843551,
     * 16843554 to 16843560, 16843770 and 16843840, then 2130968871, 2130969002, 2130969273 and
     * 2130969275. Only this array also holds 16843552, 16843553 and 2130969594.
     */
    public static final int[] styleableGroupT2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968871, 2130969002, 2130969273, 2130969275, 2130969594, 2130969596, 2130969598};
    /**
     * This array has 21 elements. styleableGroupW2 also has 21 and differs only at the tail: this
     * one ends with 2130969653 to 2130969657, and that one with 2130969652 to 2130969656.
     */
    public static final int[] styleableGroupU2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968871, 2130969002, 2130969273, 2130969275, 2130969596, 2130969598, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657};
    public static final int[] styleableGroupV2 = new int[]{2130968871, 2130968903, 2130969002, 2130969086, 2130969275, 2130969322, 2130969324, 2130969325, 2130969326, 2130969327, 2130969418, 2130969596};
    public static final int[] styleableGroupW2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968871, 2130969002, 2130969273, 2130969275, 2130969596, 2130969598, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656};
    public static final int[] styleableGroupX2 = new int[]{2130969002, 2130969275, 2130969276, 2130969277, 2130969291, 2130969293, 2130969294, 2130969600, 2130969601, 2130969602, 2130969644, 2130969645, 2130969646};
    public static final int[] styleableGroupY2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968660, 2130968661, 2130968662, 2130968734, 2130968828, 2130968829, 2130969006, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969165, 2130969169, 2130969230, 2130969234, 2130969239, 2130969243};
    public static final int[] styleableGroupZ2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968896, 2130968898, 2130969235, 2130969409};
    public static final int[] styleableGroupLowerA3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableGroupLowerB3 = new int[]{2130969046, 2130969050};
    public static final int[] styleableGroupLowerC3 = new int[]{16843436, 16843437};
    public static final int[] styleableGroupLowerD3 = new int[]{2130968647, 2130968648, 2130968649, 2130968650};
    public static final int[] styleableGroupLowerE3 = new int[]{2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
    public static final int[] styleableGroupLowerF3 = new int[]{16843296};
    public static final int[] styleableGroupLowerH3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968855, 2130968920, 2130969028, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035, 2130969371, 2130969400, 2130969403, 2130969450, 2130969451};
    public static final int[] styleableGroupB3 = new int[]{2130968739, 2130969396, 2130969417};
    public static final int[] styleableGroupF3 = new int[]{16843277, 2130968882, 2130968883, 2130968884, 2130968885, 2130969288, 2130969356, 2130969668, 2130969669, 2130969670};
    public static final int[] styleableGroupO3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969060, 2130969071, 2130969072, 2130969079, 2130969080, 2130969084};
    public static final int[] styleableGroupZ3 = new int[]{16843237, 2130968719, 2130968741, 2130968743, 2130968744, 2130968745, 2130969371, 2130969400, 2130969403, 2130969444, 2130969450, 2130969451};
    /**
     * styleableGroupLowerA4 and styleableGroupLowerD4 hold the same two values in the same order,
     * but each field refers to its own array. 2130969638 is also the single element of
     * styleableGroupLowerG6.
     */
    public static final int[] styleableGroupLowerA4 = new int[]{2130968707, 2130969638};
    public static final int[] styleableGroupLowerD4 = new int[]{2130968707, 2130969638};
    public static final int[] styleableGroupLowerG4 = new int[]{2130969400, 2130969403};
    /**
     * styleableGroupLowerJ4 and styleableGroupLowerN4 differ only at position 0, 16843958 against
     * 16842804. Both continue with 16844159 and 2130969175.
     */
    public static final int[] styleableGroupLowerJ4 = new int[]{16843958, 16844159, 2130969175};
    public static final int[] styleableGroupLowerN4 = new int[]{16842804, 16844159, 2130969175};
    public static final int[] styleableGroupLowerR4 = new int[]{2130968784, 2130969087};
    public static final int[] styleableGroupLowerS4 = new int[]{2130969282, 2130969455, 2130969563};
    public static final int[] styleableGroupLowerW4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * There are 23 elements: thirteen from the smaller band, then ten from the larger. The
     * larger-band part includes 2130968594, the value missing from the run in styleableGroupB.
     */
    public static final int[] styleableGroupLowerX4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968624, 2130968832, 2130969034, 2130969035, 2130969290, 2130969407, 2130969581};
    public static final int[] styleableGroupLowerY4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969344, 2130969452};
    /**
     * This array holds six consecutive values, 2130969244 to 2130969249.
     */
    public static final int[] styleableGroupLowerZ4 = new int[]{2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249};
    public static final int[] styleableGroupA4 = new int[]{2130968627, 2130968628, 2130968903, 2130969272, 2130969274, 2130969322, 2130969349, 2130969350, 2130969351, 2130969596};
    public static final int[] styleableGroupB4 = new int[]{2130969292, 2130969295};
    public static final int[] styleableGroupC4 = new int[]{2130968631, 2130968868, 2130969099, 2130969250, 2130969273, 2130969411};
    public static final int[] styleableGroupD4 = new int[]{2130968886, 2130969100};
    /**
     * This array holds three consecutive values, 2130969495 to 2130969497.
     */
    public static final int[] styleableGroupE4 = new int[]{2130969495, 2130969496, 2130969497};
    public static final int[] styleableGroupF4 = new int[]{2130968654, 2130968920, 2130969058, 2130969065, 2130969066, 2130969070, 2130969082, 2130969083, 2130969084, 2130969092, 2130969236};
    public static final int[] styleableGroupR4 = new int[]{2130969009, 2130969237};
    public static final int[] styleableGroupS4 = new int[]{16842964, 16842973, 16843039, 2130968920, 2130969009, 2130969058, 2130969062, 2130969064, 2130969065, 2130969066, 2130969067, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969081, 2130969084, 2130969236, 2130969400, 2130969403};
    public static final int[] styleableGroupLowerO5 = new int[]{2130968781, 2130969494};
    public static final int[] styleableGroupLowerP5 = new int[]{2130968636, 2130968900, 2130968901, 2130968902, 2130969173, 2130969226, 2130969233, 2130969278, 2130969286, 2130969297, 2130969372, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969582, 2130969583, 2130969584};
    public static final int[] styleableGroupLowerQ5 = new int[]{16843126, 16843465, 2130969298};
    /**
     * This field and styleableGroupR5Upper are different arrays. This one has the single element
     * 2130969441, while styleableGroupR5Upper has eight elements, so only the Upper suffix tells
     * the names apart.
     */
    public static final int[] styleableGroupR5 = new int[]{2130969441};
    public static final int[] styleableGroupLowerS5 = new int[]{16842972, 16843551, 2130969141, 2130969273, 2130969649};
    public static final int[] styleableGroupLowerT5 = new int[]{2130969221};
    public static final int[] styleableGroupLowerV5 = new int[]{2130969241, 2130969640};
    public static final int[] styleableGroupLowerW5 = new int[]{2130969300, 2130969306};
    public static final int[] styleableGroupLowerX5 = new int[]{16842948, 16842987, 16842993, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130969101, 2130969369, 2130969423, 2130969434};
    public static final int[] styleableGroupLowerY5 = new int[]{2130969055};
    public static final int[] styleableGroupA5 = new int[]{2130968670};
    public static final int[] styleableGroupC5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968786, 2130968823, 2130968887, 2130969005, 2130969036, 2130969098, 2130969352, 2130969353, 2130969381, 2130969382, 2130969453, 2130969462, 2130969650};
    /**
     * There are ten values from 2130968850 to 2130968860 in steps of one, except that 2130968855
     * is absent. That value is an element of styleableGroupLowerH3.
     */
    public static final int[] styleableGroupD5 = new int[]{2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860};
    /**
     * The first seven elements, 2130968839 to 2130968845, are consecutive. styleableGroupLowerS0
     * holds five of them, all but 2130968841 and 2130968844.
     */
    public static final int[] styleableGroupO5 = new int[]{2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130969400, 2130969403, 2130969450, 2130969451};
    public static final int[] styleableGroupP5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969007, 2130969008, 2130969090, 2130969091, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969553, 2130969554, 2130969555, 2130969559, 2130969586, 2130969587, 2130969588, 2130969590};
    public static final int[] styleableGroupQ5 = new int[]{2130969420, 2130969421, 2130969422};
    public static final int[] styleableGroupR5Upper = new int[]{16843039, 2130968615, 2130968629, 2130968651, 2130968654, 2130968655, 2130968920, 2130969227};
    public static final int[] styleableGroupLowerA6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969339};
    public static final int[] styleableGroupLowerB6 = new int[]{16842960, 2130968830};
    public static final int[] styleableGroupLowerC6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleableGroupLowerD6 = new int[]{16843161};
    public static final int[] styleableGroupLowerE6 = new int[]{2130968888};
    public static final int[] styleableGroupLowerF6 = new int[]{16843044, 16843045, 16843074, 2130969412, 2130969427, 2130969463, 2130969464, 2130969466, 2130969550, 2130969551, 2130969552, 2130969585, 2130969592, 2130969593};
    public static final int[] styleableGroupLowerG6 = new int[]{2130969638};
    public static final int[] styleableGroupLowerH6 = new int[]{16842754, 16842994, 16843087};
    /**
     * There are 26 elements: the consecutive values 2130969467 to 2130969489, then 2130969491 to
     * 2130969493. 2130969490 is absent, so from position 23 on each element is one more than a
     * gap-free run would give.
     */
    public static final int[] styleableGroupLowerI6 = new int[]{2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969491, 2130969492, 2130969493};
    /**
     * There are 16 elements: twelve from the smaller band, then four from the larger, all of which
     * also occur in styleableGroupA.
     */
    public static final int[] styleableGroupJ6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968989, 2130968998, 2130969498, 2130969532};
    public static final int[] styleableGroupX6 = new int[]{2130969530};
    public static final int[] styleableGroupZ6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968944, 2130969011, 2130969012, 2130969013, 2130969014, 2130969020, 2130969021, 2130969022, 2130969023, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969332, 2130969333, 2130969334, 2130969341, 2130969342, 2130969343, 2130969400, 2130969403, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969459, 2130969460, 2130969461};
    public static final int[] styleableGroupLowerL8 = new int[]{16842804, 2130968931, 2130968932};
    public static final int[] styleableGroupLowerP8 = new int[]{16842927, 16843072, 2130968701, 2130968794, 2130968795, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969195, 2130969196, 2130969228, 2130969236, 2130969280, 2130969281, 2130969339, 2130969454, 2130969456, 2130969457, 2130969562, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573};
    public static final int[] styleableGroupLowerQ8 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654};
    public static final int[] styleableGroupLowerR8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969594};
    public static final int[] styleableGroupLowerS8 = new int[]{16842960, 2130968643, 2130968826, 2130968827, 2130968916, 2130969100, 2130969270, 2130969322, 2130969435, 2130969595, 2130969597};
    public static final int[] styleableGroupLowerT8 = new int[]{2130968830, 2130969365, 2130969366, 2130969367, 2130969368};
    /**
     * 16842752 at position 0 is the smallest value in any array of the class.
     */
    public static final int[] styleableGroupLowerU8 = new int[]{16842752, 16842970, 2130969302, 2130969305, 2130969542};
    public static final int[] styleableGroupLowerV8 = new int[]{16842964, 2130968654, 2130968655};
    public static final int[] styleableGroupLowerW8 = new int[]{16842948};
    /**
     * There are three smaller-band values. 16842960 also opens styleableGroupLowerI,
     * styleableGroupLowerB6 and styleableGroupLowerS8. 16842994 is the first element of
     * styleableGroupLowerG.
     */
    public static final int[] styleableGroupLowerX8 = new int[]{16842960, 16842994, 16842995};
}
