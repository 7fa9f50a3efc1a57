/*
 * Defines attribute-id sets as public static final int arrays, plus int constants that name
 * positions inside some of those arrays; there are no methods and no state besides these fields.
 * An index constant belongs to the array whose name it repeats, and that pairing rests on naming
 * alone. Nothing ties INDEX_k to its array, checks that k is below the array's length, or keeps
 * the arrays in the order the constants assume. Reordering, inserting or removing an id in an
 * array therefore moves every later position, and that set's constants must then be renumbered by
 * hand.
 */
package app.ids;

/**
 * Styleable attribute sets and the indices into them. Each set is a sorted array of attribute
 * resource ids and is named after its first and last id; each index constant is named after
 * its set and the position it holds.
 */
public abstract class ResourceIds {
    /**
     * Positions in ATTRS_010100D4_7F040490, whose nine ids give slots 0 to 8, so these nine
     * constants cover every slot. The hex in the name matches the end elements: INDEX_0 reads
     * 16842964, which is 16842752 (0x01010000) plus 0xD4 = 212, and INDEX_8 reads 2130969744,
     * which is 2130968576 (0x7F040000) plus 0x490 = 1168. A constant gives a position, not an id,
     * so it only gives the right id when used with that exact array.
     */
    public static final int ATTRS_010100D4_7F040490_INDEX_0 = 0;
    public static final int ATTRS_010100D4_7F040490_INDEX_1 = 1;
    public static final int ATTRS_010100D4_7F040490_INDEX_2 = 2;
    public static final int ATTRS_010100D4_7F040490_INDEX_3 = 3;
    public static final int ATTRS_010100D4_7F040490_INDEX_4 = 4;
    public static final int ATTRS_010100D4_7F040490_INDEX_5 = 5;
    public static final int ATTRS_010100D4_7F040490_INDEX_6 = 6;
    public static final int ATTRS_010100D4_7F040490_INDEX_7 = 7;
    public static final int ATTRS_010100D4_7F040490_INDEX_8 = 8;
    /**
     * Positions in ATTRS_7F040322_7F040324, whose three ids 2130969378, 2130969379 and 2130969380
     * happen to be consecutive, so INDEX_2 reads 2130969380, that is 0x7F040324. Static final ints
     * set from literals are compile-time constants, and Java copies them into each class that uses
     * them; after a value changes, every such class must be recompiled or it keeps the old number.
     */
    public static final int ATTRS_7F040322_7F040324_INDEX_0 = 0;
    public static final int ATTRS_7F040322_7F040324_INDEX_1 = 1;
    public static final int ATTRS_7F040322_7F040324_INDEX_2 = 2;
    /**
     * Positions in the 27-id ATTRS_7F040050_7F04056C, slots 0 to 26, each with a constant.
     * Positions are not offsets from the first id: slots 16 and 17 hold 2130968693 and 2130968694,
     * but slot 18 jumps to 2130969223. INDEX_26 reads the last id, 2130969964, which is 2130968576
     * plus 0x56C = 1388.
     */
    public static final int ATTRS_7F040050_7F04056C_INDEX_0 = 0;
    public static final int ATTRS_7F040050_7F04056C_INDEX_1 = 1;
    public static final int ATTRS_7F040050_7F04056C_INDEX_2 = 2;
    public static final int ATTRS_7F040050_7F04056C_INDEX_3 = 3;
    public static final int ATTRS_7F040050_7F04056C_INDEX_4 = 4;
    public static final int ATTRS_7F040050_7F04056C_INDEX_5 = 5;
    public static final int ATTRS_7F040050_7F04056C_INDEX_6 = 6;
    public static final int ATTRS_7F040050_7F04056C_INDEX_7 = 7;
    public static final int ATTRS_7F040050_7F04056C_INDEX_8 = 8;
    public static final int ATTRS_7F040050_7F04056C_INDEX_9 = 9;
    public static final int ATTRS_7F040050_7F04056C_INDEX_10 = 10;
    public static final int ATTRS_7F040050_7F04056C_INDEX_11 = 11;
    public static final int ATTRS_7F040050_7F04056C_INDEX_12 = 12;
    public static final int ATTRS_7F040050_7F04056C_INDEX_13 = 13;
    public static final int ATTRS_7F040050_7F04056C_INDEX_14 = 14;
    public static final int ATTRS_7F040050_7F04056C_INDEX_15 = 15;
    public static final int ATTRS_7F040050_7F04056C_INDEX_16 = 16;
    public static final int ATTRS_7F040050_7F04056C_INDEX_17 = 17;
    public static final int ATTRS_7F040050_7F04056C_INDEX_18 = 18;
    public static final int ATTRS_7F040050_7F04056C_INDEX_19 = 19;
    public static final int ATTRS_7F040050_7F04056C_INDEX_20 = 20;
    public static final int ATTRS_7F040050_7F04056C_INDEX_21 = 21;
    public static final int ATTRS_7F040050_7F04056C_INDEX_22 = 22;
    public static final int ATTRS_7F040050_7F04056C_INDEX_23 = 23;
    public static final int ATTRS_7F040050_7F04056C_INDEX_24 = 24;
    public static final int ATTRS_7F040050_7F04056C_INDEX_25 = 25;
    public static final int ATTRS_7F040050_7F04056C_INDEX_26 = 26;
    /**
     * Only slots 0 to 2 of the five-id ATTRS_01010140_7F040454 get constants; INDEX_2 reads
     * 2130969262. Slots 3 and 4 (2130969676 and 2130969684) have no name here, so reading them
     * takes a literal position or a new constant.
     */
    public static final int ATTRS_01010140_7F040454_INDEX_0 = 0;
    public static final int ATTRS_01010140_7F040454_INDEX_1 = 1;
    public static final int ATTRS_01010140_7F040454_INDEX_2 = 2;
    /**
     * Positions in the 24-id ATTRS_0101011F_7F040458. Its first three ids (16843039, 16843040,
     * 16843840) have upper half 0x0101 and so sort before the 0x7F04 ids, which makes INDEX_3 the
     * first 0x7F04 slot, reading 2130968676. Constants run from 0 to 21 and then 23; slot 22,
     * holding 2130969684, has none.
     */
    public static final int ATTRS_0101011F_7F040458_INDEX_0 = 0;
    public static final int ATTRS_0101011F_7F040458_INDEX_1 = 1;
    public static final int ATTRS_0101011F_7F040458_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7F040458_INDEX_3 = 3;
    public static final int ATTRS_0101011F_7F040458_INDEX_4 = 4;
    public static final int ATTRS_0101011F_7F040458_INDEX_5 = 5;
    public static final int ATTRS_0101011F_7F040458_INDEX_6 = 6;
    public static final int ATTRS_0101011F_7F040458_INDEX_7 = 7;
    public static final int ATTRS_0101011F_7F040458_INDEX_8 = 8;
    public static final int ATTRS_0101011F_7F040458_INDEX_9 = 9;
    public static final int ATTRS_0101011F_7F040458_INDEX_10 = 10;
    public static final int ATTRS_0101011F_7F040458_INDEX_11 = 11;
    public static final int ATTRS_0101011F_7F040458_INDEX_12 = 12;
    public static final int ATTRS_0101011F_7F040458_INDEX_13 = 13;
    public static final int ATTRS_0101011F_7F040458_INDEX_14 = 14;
    public static final int ATTRS_0101011F_7F040458_INDEX_15 = 15;
    public static final int ATTRS_0101011F_7F040458_INDEX_16 = 16;
    public static final int ATTRS_0101011F_7F040458_INDEX_17 = 17;
    public static final int ATTRS_0101011F_7F040458_INDEX_18 = 18;
    public static final int ATTRS_0101011F_7F040458_INDEX_19 = 19;
    public static final int ATTRS_0101011F_7F040458_INDEX_20 = 20;
    public static final int ATTRS_0101011F_7F040458_INDEX_21 = 21;
    /**
     * INDEX_23 is the last slot and reads 2130969688, which is 2130968576 plus 0x458 = 1112, the
     * id the set's name ends with.
     */
    public static final int ATTRS_0101011F_7F040458_INDEX_23 = 23;
    /**
     * The only position declared for the 13-id ATTRS_0101013F_7F0401A3; counting 16843071,
     * 16843072, 2130968770, 2130968771 from slot 0 puts 2130968771 at slot 3.
     */
    public static final int ATTRS_0101013F_7F0401A3_INDEX_3 = 3;
    /**
     * Slot 0 of ATTRS_7F0400CA_7F0400D4, whose eleven ids run without gaps from 2130968778
     * (2130968576 plus 0xCA = 202) to 2130968788; it is the only position named for that set.
     */
    public static final int ATTRS_7F0400CA_7F0400D4_INDEX_0 = 0;
    /**
     * Positions in the 42-id ATTRS_01010034_7F040504, slots 0 to 41. The first seven ids are
     * 0x0101 ids from 16842804 to 16843237, so INDEX_7 is the first slot holding a 0x7F04 id,
     * 2130968845. No constants are declared for slots 2 (16842904) and 38 (2130969684).
     */
    public static final int ATTRS_01010034_7F040504_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040504_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040504_INDEX_3 = 3;
    public static final int ATTRS_01010034_7F040504_INDEX_4 = 4;
    public static final int ATTRS_01010034_7F040504_INDEX_5 = 5;
    public static final int ATTRS_01010034_7F040504_INDEX_6 = 6;
    public static final int ATTRS_01010034_7F040504_INDEX_7 = 7;
    public static final int ATTRS_01010034_7F040504_INDEX_8 = 8;
    public static final int ATTRS_01010034_7F040504_INDEX_9 = 9;
    public static final int ATTRS_01010034_7F040504_INDEX_10 = 10;
    public static final int ATTRS_01010034_7F040504_INDEX_11 = 11;
    public static final int ATTRS_01010034_7F040504_INDEX_12 = 12;
    public static final int ATTRS_01010034_7F040504_INDEX_13 = 13;
    public static final int ATTRS_01010034_7F040504_INDEX_14 = 14;
    public static final int ATTRS_01010034_7F040504_INDEX_15 = 15;
    public static final int ATTRS_01010034_7F040504_INDEX_16 = 16;
    public static final int ATTRS_01010034_7F040504_INDEX_17 = 17;
    public static final int ATTRS_01010034_7F040504_INDEX_18 = 18;
    public static final int ATTRS_01010034_7F040504_INDEX_19 = 19;
    public static final int ATTRS_01010034_7F040504_INDEX_20 = 20;
    public static final int ATTRS_01010034_7F040504_INDEX_21 = 21;
    public static final int ATTRS_01010034_7F040504_INDEX_22 = 22;
    public static final int ATTRS_01010034_7F040504_INDEX_23 = 23;
    public static final int ATTRS_01010034_7F040504_INDEX_24 = 24;
    public static final int ATTRS_01010034_7F040504_INDEX_25 = 25;
    public static final int ATTRS_01010034_7F040504_INDEX_26 = 26;
    public static final int ATTRS_01010034_7F040504_INDEX_27 = 27;
    public static final int ATTRS_01010034_7F040504_INDEX_28 = 28;
    public static final int ATTRS_01010034_7F040504_INDEX_29 = 29;
    public static final int ATTRS_01010034_7F040504_INDEX_30 = 30;
    public static final int ATTRS_01010034_7F040504_INDEX_31 = 31;
    public static final int ATTRS_01010034_7F040504_INDEX_32 = 32;
    public static final int ATTRS_01010034_7F040504_INDEX_33 = 33;
    public static final int ATTRS_01010034_7F040504_INDEX_34 = 34;
    public static final int ATTRS_01010034_7F040504_INDEX_35 = 35;
    public static final int ATTRS_01010034_7F040504_INDEX_36 = 36;
    public static final int ATTRS_01010034_7F040504_INDEX_37 = 37;
    /**
     * Slots 39 to 41 are the last three ids: 2130969694, 2130969845 and 2130969860. The last is
     * 2130968576 plus 0x504 = 1284, matching the end of the set's name.
     */
    public static final int ATTRS_01010034_7F040504_INDEX_39 = 39;
    public static final int ATTRS_01010034_7F040504_INDEX_40 = 40;
    public static final int ATTRS_01010034_7F040504_INDEX_41 = 41;
    /**
     * Positions in ATTRS_7F040134_7F040137, which holds just 2130968884 and 2130968887 (offsets
     * 0x134 = 308 and 0x137 = 311). A name gives only the first and last id, not a full range:
     * 0x7F040135 and 0x7F040136 are not in this set.
     */
    public static final int ATTRS_7F040134_7F040137_INDEX_0 = 0;
    public static final int ATTRS_7F040134_7F040137_INDEX_1 = 1;
    /**
     * Positions in ATTRS_7F040135_7F04044A: 2130968885, 2130969471 and 2130969674. Its first id is
     * one above the first id of the set before it, yet the two sets share no id.
     */
    public static final int ATTRS_7F040135_7F04044A_INDEX_0 = 0;
    public static final int ATTRS_7F040135_7F04044A_INDEX_1 = 1;
    public static final int ATTRS_7F040135_7F04044A_INDEX_2 = 2;
    /**
     * Positions in ATTRS_7F040144_7F040537, 24 ids with a constant for every slot. INDEX_0 reads
     * 2130968900 (2130968576 plus 0x144 = 324) and INDEX_23 reads 2130969911 (plus 0x537 = 1335).
     */
    public static final int ATTRS_7F040144_7F040537_INDEX_0 = 0;
    public static final int ATTRS_7F040144_7F040537_INDEX_1 = 1;
    public static final int ATTRS_7F040144_7F040537_INDEX_2 = 2;
    public static final int ATTRS_7F040144_7F040537_INDEX_3 = 3;
    public static final int ATTRS_7F040144_7F040537_INDEX_4 = 4;
    public static final int ATTRS_7F040144_7F040537_INDEX_5 = 5;
    public static final int ATTRS_7F040144_7F040537_INDEX_6 = 6;
    public static final int ATTRS_7F040144_7F040537_INDEX_7 = 7;
    public static final int ATTRS_7F040144_7F040537_INDEX_8 = 8;
    public static final int ATTRS_7F040144_7F040537_INDEX_9 = 9;
    public static final int ATTRS_7F040144_7F040537_INDEX_10 = 10;
    public static final int ATTRS_7F040144_7F040537_INDEX_11 = 11;
    public static final int ATTRS_7F040144_7F040537_INDEX_12 = 12;
    public static final int ATTRS_7F040144_7F040537_INDEX_13 = 13;
    public static final int ATTRS_7F040144_7F040537_INDEX_14 = 14;
    public static final int ATTRS_7F040144_7F040537_INDEX_15 = 15;
    public static final int ATTRS_7F040144_7F040537_INDEX_16 = 16;
    public static final int ATTRS_7F040144_7F040537_INDEX_17 = 17;
    public static final int ATTRS_7F040144_7F040537_INDEX_18 = 18;
    public static final int ATTRS_7F040144_7F040537_INDEX_19 = 19;
    public static final int ATTRS_7F040144_7F040537_INDEX_20 = 20;
    public static final int ATTRS_7F040144_7F040537_INDEX_21 = 21;
    public static final int ATTRS_7F040144_7F040537_INDEX_22 = 22;
    public static final int ATTRS_7F040144_7F040537_INDEX_23 = 23;
    /**
     * Positions in the two-id ATTRS_7F0402DD_7F0402DE; INDEX_1 reads 2130969310, that is
     * 2130968576 plus 0x2DE = 734.
     */
    public static final int ATTRS_7F0402DD_7F0402DE_INDEX_0 = 0;
    public static final int ATTRS_7F0402DD_7F0402DE_INDEX_1 = 1;
    /**
     * Positions in ATTRS_7F04007B_7F04007C (2130968699, 2130968700). ATTRS_7F04007B_INDEX_0
     * further down has the same value 0 but belongs to the one-id array ATTRS_7F04007B, so the
     * prefix, not the number, says which array to index.
     */
    public static final int ATTRS_7F04007B_7F04007C_INDEX_0 = 0;
    public static final int ATTRS_7F04007B_7F04007C_INDEX_1 = 1;
    /**
     * Positions in the 17-id ATTRS_0101000E_7F040565. INDEX_0 reads 16842766, which is 16842752
     * plus 0x0E = 14, and INDEX_16 reads 2130969957, which is 2130968576 plus 0x565 = 1381.
     * Constants cover 0 to 12, 15 and 16; slots 13 and 14 (2130969676 and 2130969684) have none.
     */
    public static final int ATTRS_0101000E_7F040565_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F040565_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F040565_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F040565_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F040565_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F040565_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F040565_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F040565_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F040565_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F040565_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F040565_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F040565_INDEX_11 = 11;
    public static final int ATTRS_0101000E_7F040565_INDEX_12 = 12;
    public static final int ATTRS_0101000E_7F040565_INDEX_15 = 15;
    public static final int ATTRS_0101000E_7F040565_INDEX_16 = 16;
    /**
     * Slot 0 of the one-id ATTRS_7F04007B, whose only element is 2130968699; any other position is
     * out of bounds and throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F04007B_INDEX_0 = 0;
    /**
     * Positions in ATTRS_01010109_7F04026C: 16843017 (16842752 plus 0x109 = 265), then 16843264,
     * then 2130969196 (2130968576 plus 0x26C = 620).
     */
    public static final int ATTRS_01010109_7F04026C_INDEX_0 = 0;
    public static final int ATTRS_01010109_7F04026C_INDEX_1 = 1;
    public static final int ATTRS_01010109_7F04026C_INDEX_2 = 2;
    /**
     * Positions in the seven-id ATTRS_01010220_7F040468, which starts with two 0x0101 ids,
     * 16843296 and 16843916. INDEX_2 is therefore the first 0x7F04 slot and reads 2130969074.
     */
    public static final int ATTRS_01010220_7F040468_INDEX_0 = 0;
    public static final int ATTRS_01010220_7F040468_INDEX_1 = 1;
    public static final int ATTRS_01010220_7F040468_INDEX_2 = 2;
    public static final int ATTRS_01010220_7F040468_INDEX_3 = 3;
    public static final int ATTRS_01010220_7F040468_INDEX_4 = 4;
    public static final int ATTRS_01010220_7F040468_INDEX_5 = 5;
    public static final int ATTRS_01010220_7F040468_INDEX_6 = 6;
    /**
     * Positions in the 22-id ATTRS_010100D4_7F040536. It starts with the same id, 16842964, as
     * ATTRS_010100D4_7F040490, so only the last id in the name tells the two constant groups
     * apart. Constants cover 0 to 16 and 19 to 21; slots 17 and 18 hold 2130969676 and 2130969684.
     * INDEX_21 reads 2130969910, which is 2130968576 plus 0x536 = 1334.
     */
    public static final int ATTRS_010100D4_7F040536_INDEX_0 = 0;
    public static final int ATTRS_010100D4_7F040536_INDEX_1 = 1;
    public static final int ATTRS_010100D4_7F040536_INDEX_2 = 2;
    public static final int ATTRS_010100D4_7F040536_INDEX_3 = 3;
    public static final int ATTRS_010100D4_7F040536_INDEX_4 = 4;
    public static final int ATTRS_010100D4_7F040536_INDEX_5 = 5;
    public static final int ATTRS_010100D4_7F040536_INDEX_6 = 6;
    public static final int ATTRS_010100D4_7F040536_INDEX_7 = 7;
    public static final int ATTRS_010100D4_7F040536_INDEX_8 = 8;
    public static final int ATTRS_010100D4_7F040536_INDEX_9 = 9;
    public static final int ATTRS_010100D4_7F040536_INDEX_10 = 10;
    public static final int ATTRS_010100D4_7F040536_INDEX_11 = 11;
    public static final int ATTRS_010100D4_7F040536_INDEX_12 = 12;
    public static final int ATTRS_010100D4_7F040536_INDEX_13 = 13;
    public static final int ATTRS_010100D4_7F040536_INDEX_14 = 14;
    public static final int ATTRS_010100D4_7F040536_INDEX_15 = 15;
    public static final int ATTRS_010100D4_7F040536_INDEX_16 = 16;
    public static final int ATTRS_010100D4_7F040536_INDEX_19 = 19;
    public static final int ATTRS_010100D4_7F040536_INDEX_20 = 20;
    public static final int ATTRS_010100D4_7F040536_INDEX_21 = 21;
    /**
     * Positions in ATTRS_0101000E_7F04046B; its four ids 16842766, 2130968843, 2130969673 and
     * 2130969707 each get a constant.
     */
    public static final int ATTRS_0101000E_7F04046B_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F04046B_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F04046B_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F04046B_INDEX_3 = 3;
    /**
     * Positions in the eleven-id ATTRS_0101020D_7F04058C, starting at 1. Slot 0, the id 16843277
     * (16842752 plus 0x20D = 525), and slot 6, 2130969573, have no constant. INDEX_10 reads
     * 2130969996, which is 2130968576 plus 0x58C = 1420.
     */
    public static final int ATTRS_0101020D_7F04058C_INDEX_1 = 1;
    public static final int ATTRS_0101020D_7F04058C_INDEX_2 = 2;
    public static final int ATTRS_0101020D_7F04058C_INDEX_3 = 3;
    public static final int ATTRS_0101020D_7F04058C_INDEX_4 = 4;
    public static final int ATTRS_0101020D_7F04058C_INDEX_5 = 5;
    public static final int ATTRS_0101020D_7F04058C_INDEX_7 = 7;
    public static final int ATTRS_0101020D_7F04058C_INDEX_8 = 8;
    public static final int ATTRS_0101020D_7F04058C_INDEX_9 = 9;
    public static final int ATTRS_0101020D_7F04058C_INDEX_10 = 10;
    /**
     * Positions in the ten-id ATTRS_010101B7_7F0402C6, all covered. Four 0x0101 ids (16843191 to
     * 16843194) fill slots 0 to 3, so INDEX_4 is the first 0x7F04 slot, 2130969260.
     */
    public static final int ATTRS_010101B7_7F0402C6_INDEX_0 = 0;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_1 = 1;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_2 = 2;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_3 = 3;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_4 = 4;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_5 = 5;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_6 = 6;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_7 = 7;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_8 = 8;
    public static final int ATTRS_010101B7_7F0402C6_INDEX_9 = 9;
    /**
     * Positions in the 13-id ATTRS_010101E5_7F040493. Slot 0 holds 16843237, that is 16842752 plus
     * 0x1E5 = 485. Constants cover 0 to 7, 11 and 12, leaving slots 8 to 10 (2130969676,
     * 2130969684, 2130969737) unnamed. INDEX_12 reads 2130969747, or 2130968576 plus 0x493 = 1171.
     */
    public static final int ATTRS_010101E5_7F040493_INDEX_0 = 0;
    public static final int ATTRS_010101E5_7F040493_INDEX_1 = 1;
    public static final int ATTRS_010101E5_7F040493_INDEX_2 = 2;
    public static final int ATTRS_010101E5_7F040493_INDEX_3 = 3;
    public static final int ATTRS_010101E5_7F040493_INDEX_4 = 4;
    public static final int ATTRS_010101E5_7F040493_INDEX_5 = 5;
    public static final int ATTRS_010101E5_7F040493_INDEX_6 = 6;
    public static final int ATTRS_010101E5_7F040493_INDEX_7 = 7;
    public static final int ATTRS_010101E5_7F040493_INDEX_11 = 11;
    public static final int ATTRS_010101E5_7F040493_INDEX_12 = 12;
    /**
     * Positions in the eleven-id ATTRS_01010107_7F040568. Slot 5, holding 2130968757, has no
     * constant. INDEX_10 reads the last id, 2130969960, which is 2130968576 plus 0x568 = 1384.
     */
    public static final int ATTRS_01010107_7F040568_INDEX_0 = 0;
    public static final int ATTRS_01010107_7F040568_INDEX_1 = 1;
    public static final int ATTRS_01010107_7F040568_INDEX_2 = 2;
    public static final int ATTRS_01010107_7F040568_INDEX_3 = 3;
    public static final int ATTRS_01010107_7F040568_INDEX_4 = 4;
    public static final int ATTRS_01010107_7F040568_INDEX_6 = 6;
    public static final int ATTRS_01010107_7F040568_INDEX_7 = 7;
    public static final int ATTRS_01010107_7F040568_INDEX_8 = 8;
    public static final int ATTRS_01010107_7F040568_INDEX_9 = 9;
    public static final int ATTRS_01010107_7F040568_INDEX_10 = 10;
    /**
     * Positions in ATTRS_7F0400B5_7F040568, whose two ids 2130968757 and 2130969960 also sit at
     * slots 5 and 10 of ATTRS_01010107_7F040568. The same id thus has a different position in each
     * set: INDEX_1 here and INDEX_10 there reach the same id in different arrays and cannot be
     * swapped.
     */
    public static final int ATTRS_7F0400B5_7F040568_INDEX_0 = 0;
    public static final int ATTRS_7F0400B5_7F040568_INDEX_1 = 1;
    /**
     * Positions in ATTRS_7F04044C_7F040454: 2130969676 (offset 0x44C = 1100) and 2130969684
     * (offset 0x454 = 1108). Both ids also occur in many larger sets, for example at slots 21 and
     * 22 of ATTRS_0101011F_7F040458.
     */
    public static final int ATTRS_7F04044C_7F040454_INDEX_0 = 0;
    public static final int ATTRS_7F04044C_7F040454_INDEX_1 = 1;
    /**
     * Positions in ATTRS_010104B6_7F04032A, whose first id is 16843958, that is 16842752 plus
     * 0x4B6 = 1206. It has the same ids in slots 1 and 2 (16844159 and 2130969386) as
     * ATTRS_01010034_7F04032A below. The two constant groups therefore have equal values and
     * differ only in what slot 0 holds.
     */
    public static final int ATTRS_010104B6_7F04032A_INDEX_0 = 0;
    public static final int ATTRS_010104B6_7F04032A_INDEX_1 = 1;
    public static final int ATTRS_010104B6_7F04032A_INDEX_2 = 2;
    /**
     * Positions in ATTRS_01010034_7F04032A. Slot 0 is 16842804 (16842752 plus 0x34 = 52) and slot
     * 2 is 2130969386, that is 2130968576 plus 0x32A = 810.
     */
    public static final int ATTRS_01010034_7F04032A_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F04032A_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F04032A_INDEX_2 = 2;
    /**
     * Positions in the five-id ATTRS_7F04033E_7F040528, from 2130969406 (offset 0x33E = 830) to
     * 2130969896 (offset 0x528 = 1320).
     */
    public static final int ATTRS_7F04033E_7F040528_INDEX_0 = 0;
    public static final int ATTRS_7F04033E_7F040528_INDEX_1 = 1;
    public static final int ATTRS_7F04033E_7F040528_INDEX_2 = 2;
    public static final int ATTRS_7F04033E_7F040528_INDEX_3 = 3;
    public static final int ATTRS_7F04033E_7F040528_INDEX_4 = 4;
    /**
     * Positions in ATTRS_01010155_7F04044C. Three 0x0101 ids fill slots 0 to 2, starting at
     * 16843093 (offset 0x155 = 341); 2130969432 sits at INDEX_3 and 2130969676 at INDEX_4.
     */
    public static final int ATTRS_01010155_7F04044C_INDEX_0 = 0;
    public static final int ATTRS_01010155_7F04044C_INDEX_1 = 1;
    public static final int ATTRS_01010155_7F04044C_INDEX_2 = 2;
    public static final int ATTRS_01010155_7F04044C_INDEX_3 = 3;
    public static final int ATTRS_01010155_7F04044C_INDEX_4 = 4;
    /**
     * Positions in the 16-id ATTRS_7F040034_7F04039F, all covered. INDEX_0 reads 2130968628
     * (offset 0x34 = 52) and INDEX_15 reads 2130969503 (offset 0x39F = 927). The same 0x34 ends
     * the prefix of ATTRS_01010034_..., but there it is added to 0x01010000 and gives a different
     * id.
     */
    public static final int ATTRS_7F040034_7F04039F_INDEX_0 = 0;
    public static final int ATTRS_7F040034_7F04039F_INDEX_1 = 1;
    public static final int ATTRS_7F040034_7F04039F_INDEX_2 = 2;
    public static final int ATTRS_7F040034_7F04039F_INDEX_3 = 3;
    public static final int ATTRS_7F040034_7F04039F_INDEX_4 = 4;
    public static final int ATTRS_7F040034_7F04039F_INDEX_5 = 5;
    public static final int ATTRS_7F040034_7F04039F_INDEX_6 = 6;
    public static final int ATTRS_7F040034_7F04039F_INDEX_7 = 7;
    public static final int ATTRS_7F040034_7F04039F_INDEX_8 = 8;
    public static final int ATTRS_7F040034_7F04039F_INDEX_9 = 9;
    public static final int ATTRS_7F040034_7F04039F_INDEX_10 = 10;
    public static final int ATTRS_7F040034_7F04039F_INDEX_11 = 11;
    public static final int ATTRS_7F040034_7F04039F_INDEX_12 = 12;
    public static final int ATTRS_7F040034_7F04039F_INDEX_13 = 13;
    public static final int ATTRS_7F040034_7F04039F_INDEX_14 = 14;
    public static final int ATTRS_7F040034_7F04039F_INDEX_15 = 15;
    /**
     * Slot 0 of the one-id ATTRS_7F04037F, holding 2130969471 (offset 0x37F = 895); the same id is
     * slot 1 of ATTRS_7F040135_7F04044A.
     */
    public static final int ATTRS_7F04037F_INDEX_0 = 0;
    /**
     * Only slot 0 of the twelve-id ATTRS_010100C4_7F04047D is named; it reads 16842948, which is
     * 16842752 plus 0xC4 = 196.
     */
    public static final int ATTRS_010100C4_7F04047D_INDEX_0 = 0;
    /**
     * Slot 0 of the one-id ATTRS_7F040082, holding 2130968706 (offset 0x82 = 130).
     */
    public static final int ATTRS_7F040082_INDEX_0 = 0;
    /**
     * Positions in ATTRS_7F0401A9_7F0401B3. Its ids run from 2130969001 to 2130969011 but skip
     * 2130969006, so eleven values yield ten slots. INDEX_5 therefore reads 2130969007, not
     * 2130969006, and INDEX_9 reads 2130969011 (offset 0x1B3 = 435).
     */
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_0 = 0;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_1 = 1;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_2 = 2;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_3 = 3;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_4 = 4;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_5 = 5;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_6 = 6;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_7 = 7;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_8 = 8;
    public static final int ATTRS_7F0401A9_7F0401B3_INDEX_9 = 9;
    /**
     * Positions in ATTRS_0101011F_7F040454_OF_8. Two arrays share the first id 16843039 and the
     * last id 2130969684, so the OF_n suffix, which is the array's length, keeps the names apart.
     * Only slots 2 to 6 are named here: INDEX_2 reads 16843840 and INDEX_6 reads 2130969676.
     */
    public static final int ATTRS_0101011F_7F040454_OF_8_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7F040454_OF_8_INDEX_3 = 3;
    public static final int ATTRS_0101011F_7F040454_OF_8_INDEX_4 = 4;
    public static final int ATTRS_0101011F_7F040454_OF_8_INDEX_5 = 5;
    public static final int ATTRS_0101011F_7F040454_OF_8_INDEX_6 = 6;
    /**
     * Positions in ATTRS_0101011F_7F040454_OF_10, all ten slots named. Its INDEX_2 has the same
     * value as the OF_8 one but reads 2130968648 instead of 16843840, so the suffix decides which
     * id a position means.
     */
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_0 = 0;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_1 = 1;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_3 = 3;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_4 = 4;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_5 = 5;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_6 = 6;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_7 = 7;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_8 = 8;
    public static final int ATTRS_0101011F_7F040454_OF_10_INDEX_9 = 9;
    /**
     * Positions in the 16-id ATTRS_01010095_7F0404FF, starting at 16842901 (16842752 plus 0x95 =
     * 149). Slots 0 to 11 hold 0x0101 ids, so INDEX_12 is the first 0x7F04 slot, 2130969183.
     * Constants cover 0 to 10, 12 and 14. Slots 11 (16844165), 13 (2130969192) and 15 (2130969855,
     * offset 0x4FF = 1279) are unnamed.
     */
    public static final int ATTRS_01010095_7F0404FF_INDEX_0 = 0;
    public static final int ATTRS_01010095_7F0404FF_INDEX_1 = 1;
    public static final int ATTRS_01010095_7F0404FF_INDEX_2 = 2;
    public static final int ATTRS_01010095_7F0404FF_INDEX_3 = 3;
    public static final int ATTRS_01010095_7F0404FF_INDEX_4 = 4;
    public static final int ATTRS_01010095_7F0404FF_INDEX_5 = 5;
    public static final int ATTRS_01010095_7F0404FF_INDEX_6 = 6;
    public static final int ATTRS_01010095_7F0404FF_INDEX_7 = 7;
    public static final int ATTRS_01010095_7F0404FF_INDEX_8 = 8;
    public static final int ATTRS_01010095_7F0404FF_INDEX_9 = 9;
    public static final int ATTRS_01010095_7F0404FF_INDEX_10 = 10;
    public static final int ATTRS_01010095_7F0404FF_INDEX_12 = 12;
    public static final int ATTRS_01010095_7F0404FF_INDEX_14 = 14;
    /**
     * Slot 0 of the one-id ATTRS_7F0404FA, holding 2130969850 (offset 0x4FA = 1274).
     */
    public static final int ATTRS_7F0404FA_INDEX_0 = 0;
    /**
     * Positions in the 74-id ATTRS_0101000E_7F0404A1. Slots 0 to 6 hold 0x0101 ids, so INDEX_7 is
     * the first 0x7F04 slot, 2130968722. Constants cover 0 to 61 and 64 to 73; slots 62 and 63
     * (2130969676 and 2130969684) are unnamed.
     */
    public static final int ATTRS_0101000E_7F0404A1_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_11 = 11;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_12 = 12;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_13 = 13;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_14 = 14;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_15 = 15;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_16 = 16;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_17 = 17;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_18 = 18;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_19 = 19;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_20 = 20;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_21 = 21;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_22 = 22;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_23 = 23;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_24 = 24;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_25 = 25;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_26 = 26;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_27 = 27;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_28 = 28;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_29 = 29;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_30 = 30;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_31 = 31;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_32 = 32;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_33 = 33;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_34 = 34;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_35 = 35;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_36 = 36;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_37 = 37;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_38 = 38;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_39 = 39;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_40 = 40;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_41 = 41;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_42 = 42;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_43 = 43;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_44 = 44;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_45 = 45;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_46 = 46;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_47 = 47;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_48 = 48;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_49 = 49;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_50 = 50;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_51 = 51;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_52 = 52;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_53 = 53;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_54 = 54;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_55 = 55;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_56 = 56;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_57 = 57;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_58 = 58;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_59 = 59;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_60 = 60;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_61 = 61;
    /**
     * INDEX_64 reads 2130969727. INDEX_73, the last slot, reads 2130969761, that is 2130968576
     * plus 0x4A1 = 1185.
     */
    public static final int ATTRS_0101000E_7F0404A1_INDEX_64 = 64;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_65 = 65;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_66 = 66;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_67 = 67;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_68 = 68;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_69 = 69;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_70 = 70;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_71 = 71;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_72 = 72;
    public static final int ATTRS_0101000E_7F0404A1_INDEX_73 = 73;
    /**
     * Positions in ATTRS_01010034_7F040209: 16842804 in slot 0, then 2130969096 and 2130969097
     * (offset 0x209 = 521).
     */
    public static final int ATTRS_01010034_7F040209_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040209_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040209_INDEX_2 = 2;
    /**
     * Each array field is a public static final reference. The reference cannot be reassigned, but
     * its elements can still be written, and a write is seen by every reader of the field. Unlike
     * the index constants, arrays are not compile-time constants and are read at run time. This
     * set and ATTRS_7F04005B_7F040535_OF_6 share the first id 2130968667 and the last id
     * 2130969909, hence the OF_29 and OF_6 length suffixes.
     */
    public static final int[] ATTRS_7F04005B_7F040535_OF_29 = new int[]{2130968667, 2130968674, 2130968675, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987,
            2130968988, 2130969029, 2130969049, 2130969050, 2130969082, 2130969207, 2130969215, 2130969221,
            2130969222, 2130969226, 2130969245, 2130969268, 2130969405, 2130969568, 2130969620, 2130969628,
            2130969629, 2130969754, 2130969758, 2130969895, 2130969909};
    /**
     * One-id set holding 16842931, that is 16842752 plus 0xB3 = 179. The same id opens
     * ATTRS_010100B3_7F04031C, ATTRS_010100B3_01010181 and ATTRS_010100B3_7F040540.
     */
    public static final int[] ATTRS_010100B3 = new int[]{16842931};
    /**
     * One-id set holding 16843071 (0x0101013F), the same id that opens ATTRS_0101013F_7F0401A3.
     */
    public static final int[] ATTRS_0101013F = new int[]{16843071};
    /**
     * Zero-length set, so no position can be read from it. NO_ATTRS below also has length zero,
     * but the two are distinct array objects, so comparing them with == gives false.
     */
    public static final int[] EMPTY_ATTRS = new int[0];
    /**
     * Six ids; every one except 2130968895 also appears in ATTRS_7F04005B_7F040535_OF_29.
     */
    public static final int[] ATTRS_7F04005B_7F040535_OF_6 = new int[]{2130968667, 2130968674, 2130968895, 2130969207, 2130969758, 2130969909};
    public static final int[] ATTRS_7F040216_7F0402A4 = new int[]{2130969110, 2130969252};
    /**
     * Eight ids: one 0x0101 id (16842994, offset 0xF2 = 242) followed by seven 0x7F04 ids up to
     * 2130969705 (offset 0x469 = 1129). No index constants are declared for this set.
     */
    public static final int[] ATTRS_010100F2_7F040469 = new int[]{16842994, 2130968750, 2130968753, 2130969393, 2130969394, 2130969564, 2130969697, 2130969705};
    /**
     * Six 0x0101 ids, from 16843036 (offset 0x11C = 284) to 16843533 (offset 0x30D = 781).
     * ATTRS_0101011C_0101030D_DUPLICATE holds the same six values in its own array, so a write to
     * one leaves the other unchanged.
     */
    public static final int[] ATTRS_0101011C_0101030D = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 (16842752 plus 0x199 = 409) closes this set, opens ATTRS_01010199_0101044B, and is
     * the only id of ATTRS_01010199.
     */
    public static final int[] ATTRS_010100D0_01010199 = new int[]{16842960, 16843161};
    public static final int[] ATTRS_01010199_0101044B = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Array read by the INDEX constants that open the class. Keep slot 0 at 16842964 through slot
     * 8 at 2130969744, or renumber those nine constants whenever an id here moves.
     */
    public static final int[] ATTRS_010100D4_7F040490 = new int[]{16842964, 16843919, 16844096, 2130969082, 2130969111, 2130969382, 2130969383, 2130969384,
            2130969744};
    public static final int[] ATTRS_7F040487_7F04048D = new int[]{2130969735, 2130969736, 2130969740, 2130969741};
    /**
     * Array read by the three ATTRS_7F040322_7F040324 constants; its ids are offsets 0x322, 0x323
     * and 0x324 from 2130968576.
     */
    public static final int[] ATTRS_7F040322_7F040324 = new int[]{2130969378, 2130969379, 2130969380};
    /**
     * Second zero-length set; see EMPTY_ATTRS.
     */
    public static final int[] NO_ATTRS = new int[0];
    public static final int[] ATTRS_01010119_7F040525 = new int[]{16843033, 2130969724, 2130969892, 2130969893};
    public static final int[] ATTRS_01010142_7F040520 = new int[]{16843074, 2130969886, 2130969887, 2130969888};
    /**
     * Seven ids, all with upper half 0x0101, from 16842804 (offset 0x34) to 16843667 (offset 0x393
     * = 915).
     */
    public static final int[] ATTRS_01010034_01010393 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 ids ending with 2130969855, the same last id as ATTRS_01010095_7F0404FF. No index
     * constants are declared for this set.
     */
    public static final int[] ATTRS_01010034_7F0404FF = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969062, 2130969063,
            2130969064, 2130969065, 2130969067, 2130969068, 2130969069, 2130969070, 2130969086, 2130969147,
            2130969183, 2130969192, 2130969296, 2130969386, 2130969800, 2130969855};
    /**
     * Opens with two 0x0101 ids, 16842839 (offset 0x57 = 87) and 16842926, and runs up to
     * 2130969988 (offset 0x584 = 1412). No index constants are declared for this set.
     */
    public static final int[] ATTRS_01010057_7F040584 = new int[]{16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
            2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614,
            2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622,
            2130968623, 2130968624, 2130968629, 2130968634, 2130968635, 2130968636, 2130968637, 2130968658,
            2130968715, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968755, 2130968756,
            2130968842, 2130968853, 2130968909, 2130968910, 2130968911, 2130968913, 2130968914, 2130968915,
            2130968916, 2130968941, 2130968943, 2130968965, 2130968998, 2130969046, 2130969047, 2130969048,
            2130969052, 2130969057, 2130969075, 2130969076, 2130969079, 2130969080, 2130969081, 2130969221,
            2130969239, 2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969396, 2130969397,
            2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969597, 2130969598,
            2130969599, 2130969619, 2130969621, 2130969636, 2130969638, 2130969639, 2130969640, 2130969669,
            2130969670, 2130969671, 2130969672, 2130969715, 2130969716, 2130969765, 2130969823, 2130969825,
            2130969826, 2130969827, 2130969829, 2130969830, 2130969831, 2130969832, 2130969843, 2130969844,
            2130969912, 2130969913, 2130969916, 2130969917, 2130969965, 2130969979, 2130969980, 2130969981,
            2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988};
    /**
     * Array for the 27 ATTRS_7F040050_7F04056C constants; its slot 0, 2130968656, is 2130968576
     * plus 0x50 = 80.
     */
    public static final int[] ATTRS_7F040050_7F04056C = new int[]{2130968656, 2130968668, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968684,
            2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968694, 2130969223, 2130969224, 2130969295, 2130969493, 2130969498, 2130969574,
            2130969576, 2130969963, 2130969964};
    public static final int[] ATTRS_01010139_7F04054F = new int[]{16843065, 2130969212, 2130969246, 2130969251, 2130969508, 2130969689, 2130969691, 2130969925,
            2130969928, 2130969935};
    public static final int[] ATTRS_7F040039_7F040432 = new int[]{2130968633, 2130968676, 2130969082, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969216, 2130969504, 2130969567, 2130969589, 2130969591, 2130969592,
            2130969650};
    public static final int[] ATTRS_01010140_7F040454 = new int[]{16843072, 2130968973, 2130969262, 2130969676, 2130969684};
    /**
     * Array for the ATTRS_0101011F_7F040458 constants; its slot 0, 16843039, is 16842752 plus
     * 0x11F = 287.
     */
    public static final int[] ATTRS_0101011F_7F040458 = new int[]{16843039, 16843040, 16843840, 2130968676, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968705, 2130968707, 2130968708, 2130968709, 2130968710, 2130969201, 2130969433, 2130969434,
            2130969435, 2130969589, 2130969591, 2130969592, 2130969596, 2130969676, 2130969684, 2130969688};
    public static final int[] ATTRS_7F04003F = new int[]{2130968639};
    public static final int[] ATTRS_7F040423_7F040457 = new int[]{2130969635, 2130969687};
    /**
     * Thirteen ids: two 0x0101 ids, then eleven 0x7F04 ids. The constant for slot 3 is the only
     * one declared for this set.
     */
    public static final int[] ATTRS_0101013F_7F0401A3 = new int[]{16843071, 16843072, 2130968770, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776,
            2130968989, 2130968990, 2130968992, 2130968993, 2130968995};
    /**
     * Eleven consecutive ids, 2130968778 to 2130968788, so here slot k happens to equal the first
     * id plus k. Sets with gaps do not have this property.
     */
    public static final int[] ATTRS_7F0400CA_7F0400D4 = new int[]{2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785,
            2130968786, 2130968787, 2130968788};
    public static final int[] ATTRS_01010108_7F040109 = new int[]{16843016, 2130968839, 2130968840, 2130968841};
    /**
     * Array for the 42 ATTRS_01010034_7F040504 constants. Slot 4 holds 16843039, the id that opens
     * ATTRS_0101011F_7F040458, another case of one id at different slots in different sets.
     */
    public static final int[] ATTRS_01010034_7F040504 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968845, 2130968846,
            2130968850, 2130968851, 2130968854, 2130968855, 2130968856, 2130968858, 2130968859, 2130968860,
            2130968861, 2130968862, 2130968863, 2130968864, 2130968869, 2130968870, 2130968871, 2130968873,
            2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969098,
            2130969213, 2130969227, 2130969231, 2130969652, 2130969676, 2130969684, 2130969694, 2130969845,
            2130969860};
    public static final int[] ATTRS_7F04010C_7F04046B = new int[]{2130968844, 2130968865, 2130968866, 2130968867, 2130969673, 2130969706, 2130969707};
    public static final int[] ATTRS_7F04029F_7F0402A2 = new int[]{2130969247, 2130969249, 2130969250};
    public static final int[] ATTRS_7F040134_7F040137 = new int[]{2130968884, 2130968887};
    public static final int[] ATTRS_7F040135_7F04044A = new int[]{2130968885, 2130969471, 2130969674};
    public static final int[] ATTRS_7F040144_7F040537 = new int[]{2130968900, 2130968901, 2130968902, 2130968996, 2130969113, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969128, 2130969194, 2130969497, 2130969661,
            2130969663, 2130969745, 2130969895, 2130969897, 2130969898, 2130969905, 2130969908, 2130969911};
    public static final int[] ATTRS_7F0402DD_7F0402DE = new int[]{2130969309, 2130969310};
    public static final int[] ATTRS_010101A5_7F0402CB = new int[]{16843173, 16843551, 16844359, 2130968640, 2130969291};
    public static final int[] ATTRS_01010107_7F0400B6 = new int[]{16843015, 2130968747, 2130968757, 2130968758};
    /**
     * Starts with 16842948 (0x010100C4), like ATTRS_010100C4_7F040325, ATTRS_010100C4_7F040556,
     * ATTRS_010100C4_7F0403A7, ATTRS_010100C4_7F04047D and the one-id ATTRS_010100C4. Only the
     * last id in each name tells them apart; here it is 2130969970, offset 0x572 = 1394. No index
     * constants are declared for this set.
     */
    public static final int[] ATTRS_010100C4_7F040572 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968647,
            2130968696, 2130968697, 2130968698, 2130968838, 2130968978, 2130968979, 2130969061, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969175, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969203, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
            2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969373, 2130969381, 2130969558, 2130969559, 2130969605, 2130969612, 2130969617,
            2130969630, 2130969631, 2130969632, 2130969938, 2130969940, 2130969942, 2130969970};
    /**
     * Ends with 2130969381, which is 2130968576 plus 0x325 = 805; unlike ATTRS_010100C4_7F040572,
     * it holds 16842965 to 16842969 among its 0x0101 ids.
     */
    public static final int[] ATTRS_010100C4_7F040325 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968696, 2130968697, 2130968698,
            2130968838, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968975, 2130968978,
            2130968979, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969203, 2130969303, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
            2130969357, 2130969358, 2130969359, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969366, 2130969367, 2130969368, 2130969369, 2130969373, 2130969374, 2130969381};
    public static final int[] ATTRS_7F040195_7F040410 = new int[]{2130968981, 2130969616};
    /**
     * Ends with 2130969942 (offset 0x556 = 1366), an id that also appears inside
     * ATTRS_0101031F_7F040556 and ATTRS_7F04026F_7F040571's neighbours; position constants from
     * other sets do not carry over here.
     */
    public static final int[] ATTRS_010100C4_7F040556 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968644, 2130968647, 2130968696, 2130968697, 2130968698, 2130968838, 2130968974, 2130968978,
            2130968979, 2130969045, 2130969061, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969203, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969369, 2130969373, 2130969381, 2130969558, 2130969559, 2130969605,
            2130969612, 2130969617, 2130969632, 2130969940, 2130969942};
    public static final int[] ATTRS_7F0402CA_7F04048F = new int[]{2130969290, 2130969743};
    public static final int[] ATTRS_010100B3_7F04031C = new int[]{16842931, 2130969306, 2130969307, 2130969308, 2130969360, 2130969371, 2130969372};
    public static final int[] ATTRS_7F04004F_7F0403A2 = new int[]{2130968655, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969030,
            2130969031, 2130969032, 2130969506};
    public static final int[] ATTRS_7F04004D_7F04050A = new int[]{2130968653, 2130968654, 2130968695, 2130968908, 2130969066, 2130969200, 2130969714, 2130969866};
    public static final int[] ATTRS_7F0401FA = new int[]{2130969082};
    public static final int[] ATTRS_7F040142_7F040462 = new int[]{2130968898, 2130969082, 2130969121, 2130969122, 2130969213, 2130969694, 2130969698};
    public static final int[] ATTRS_7F04007B_7F04007C = new int[]{2130968699, 2130968700};
    public static final int[] ATTRS_0101000E_7F040565 = new int[]{16842766, 2130968676, 2130968677, 2130968714, 2130969082, 2130969098, 2130969136, 2130969137,
            2130969213, 2130969225, 2130969496, 2130969627, 2130969652, 2130969676, 2130969684, 2130969694,
            2130969957};
    public static final int[] ATTRS_7F04007B = new int[]{2130968699};
    public static final int[] ATTRS_7F0402BF_7F04032B = new int[]{2130969279, 2130969387};
    public static final int[] ATTRS_7F040260_7F040266 = new int[]{2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190};
    public static final int[] ATTRS_01010532_7F04055B = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969182, 2130969191, 2130969192, 2130969193,
            2130969947};
    public static final int[] ATTRS_01010109_7F04026C = new int[]{16843017, 16843264, 2130969196};
    /**
     * ATTRS_01010003_010100D1_OF_3 and OF_2 both run from 16842755 (offset 0x03) to 16842961
     * (offset 0xD1 = 209). OF_2 lacks the middle id 16842960, so 16842961 is slot 2 in one and
     * slot 1 in the other.
     */
    public static final int[] ATTRS_01010003_010100D1_OF_3 = new int[]{16842755, 16842960, 16842961};
    public static final int[] ATTRS_01010003_010100D1_OF_2 = new int[]{16842755, 16842961};
    public static final int[] ATTRS_0101019D_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] ATTRS_010101A5_01010514 = new int[]{16843173, 16844052};
    public static final int[] ATTRS_7F040042_7F040574 = new int[]{2130968642, 2130968711, 2130968733, 2130968997, 2130969018, 2130969240, 2130969241, 2130969242,
            2130969243, 2130969587, 2130969654, 2130969655, 2130969658, 2130969972};
    /**
     * Eight ids from 2130969433 (offset 0x359 = 857) to 2130969596 (offset 0x3FC = 1020). Its
     * slots 0 to 2 hold the ids found at slots 14 to 16 of ATTRS_0101011F_7F040458.
     */
    public static final int[] ATTRS_7F040359_7F0403FC = new int[]{2130969433, 2130969434, 2130969435, 2130969589, 2130969591, 2130969592, 2130969594, 2130969596};
    /**
     * Starts at 16843551 (16842752 plus 0x31F = 799) and ends at 2130969942, offset 0x556. The
     * next two sets share this first id, and only their last ids separate their names.
     */
    public static final int[] ATTRS_0101031F_7F040556 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969022, 2130969199, 2130969558, 2130969560, 2130969938, 2130969940,
            2130969942};
    /**
     * 21 ids ending at 2130969978 (offset 0x57A = 1402). It holds 2130969978, which
     * ATTRS_0101031F_7F040579 lacks, and lacks 2130969973, which that set holds.
     */
    public static final int[] ATTRS_0101031F_7F04057A = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969022, 2130969199, 2130969558, 2130969560, 2130969940, 2130969942, 2130969974,
            2130969975, 2130969976, 2130969977, 2130969978};
    public static final int[] ATTRS_7F0401BE_7F040554 = new int[]{2130969022, 2130969061, 2130969199, 2130969288, 2130969560, 2130969605, 2130969607, 2130969608,
            2130969609, 2130969610, 2130969708, 2130969940};
    /**
     * 21 ids ending at 2130969977 (offset 0x579 = 1401). Because it begins its tail with
     * 2130969973, each of 2130969974 to 2130969977 sits one slot later than in
     * ATTRS_0101031F_7F04057A.
     */
    public static final int[] ATTRS_0101031F_7F040579 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969022, 2130969199, 2130969558, 2130969560, 2130969940, 2130969942, 2130969973,
            2130969974, 2130969975, 2130969976, 2130969977};
    public static final int[] ATTRS_7F04026F_7F040571 = new int[]{2130969199, 2130969560, 2130969561, 2130969562, 2130969577, 2130969579, 2130969580, 2130969944,
            2130969945, 2130969946, 2130969967, 2130969968, 2130969969};
    public static final int[] ATTRS_010100C4_7F0403A7 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968696, 2130968697, 2130968698, 2130968838, 2130968978, 2130968979, 2130969203, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
            2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
            2130969347, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969373, 2130969381, 2130969494,
            2130969500, 2130969507, 2130969511};
    public static final int[] ATTRS_010100AF_7F04045C = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969050, 2130969055, 2130969502, 2130969692};
    public static final int[] ATTRS_010100B3_01010181 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_7F04029C_7F04054E = new int[]{2130969244, 2130969248, 2130969934};
    public static final int[] ATTRS_010102AC_010102AD = new int[]{16843436, 16843437};
    public static final int[] ATTRS_7F04005D_7F040064 = new int[]{2130968669, 2130968670, 2130968671, 2130968672, 2130968676};
    public static final int[] ATTRS_7F040363_7F040368 = new int[]{2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448};
    public static final int[] ATTRS_01010220_7F040468 = new int[]{16843296, 16843916, 2130969074, 2130969701, 2130969702, 2130969703, 2130969704};
    /**
     * Array for the ATTRS_010100D4_7F040536 constants; slots 0 to 5 hold 0x0101 ids and slot 6 is
     * the first 0x7F04 id, 2130968676.
     */
    public static final int[] ATTRS_010100D4_7F040536 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968676, 2130968677, 2130969006,
            2130969082, 2130969226, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969652,
            2130969676, 2130969684, 2130969746, 2130969747, 2130969910};
    public static final int[] ATTRS_0101000E_7F04046B = new int[]{16842766, 2130968843, 2130969673, 2130969707};
    /**
     * Array for the ATTRS_0101020D_7F04058C constants; its last three ids, 2130969994 to
     * 2130969996, are consecutive.
     */
    public static final int[] ATTRS_0101020D_7F04058C = new int[]{16843277, 2130968676, 2130969034, 2130969035, 2130969036, 2130969037, 2130969573, 2130969637,
            2130969994, 2130969995, 2130969996};
    public static final int[] ATTRS_010101B7_7F0402C6 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969260, 2130969272, 2130969273, 2130969280,
            2130969281, 2130969286};
    public static final int[] ATTRS_010101E5_7F040493 = new int[]{16843237, 2130968773, 2130968845, 2130968847, 2130968848, 2130968849, 2130968850, 2130969652,
            2130969676, 2130969684, 2130969737, 2130969746, 2130969747};
    public static final int[] ATTRS_01010107_7F040568 = new int[]{16843015, 2130968747, 2130968749, 2130968751, 2130968752, 2130968757, 2130968837, 2130968852,
            2130969100, 2130969107, 2130969960};
    public static final int[] ATTRS_7F04048A_7F04048B = new int[]{2130969738, 2130969739};
    public static final int[] ATTRS_7F0401DB_7F0402D1 = new int[]{2130969051, 2130969053, 2130969054, 2130969056, 2130969297};
    /**
     * Array for the two ATTRS_7F0400B5_7F040568 constants.
     */
    public static final int[] ATTRS_7F0400B5_7F040568 = new int[]{2130968757, 2130969960};
    public static final int[] ATTRS_7F04044C_7F040454 = new int[]{2130969676, 2130969684};
    public static final int[] ATTRS_7F04050F_7F04054B = new int[]{2130969871, 2130969872, 2130969873, 2130969874, 2130969929, 2130969930, 2130969931};
    /**
     * Array for the ATTRS_010104B6_7F04032A constants; ATTRS_01010034_7F04032A below differs from
     * it only in slot 0.
     */
    public static final int[] ATTRS_010104B6_7F04032A = new int[]{16843958, 16844159, 2130969386};
    public static final int[] ATTRS_01010034_7F04032A = new int[]{16842804, 16844159, 2130969386};
    public static final int[] ATTRS_7F040064_7F0402C9 = new int[]{2130968676, 2130968886, 2130969289};
    public static final int[] ATTRS_7F04033E_7F040528 = new int[]{2130969406, 2130969408, 2130969567, 2130969755, 2130969896};
    public static final int[] ATTRS_0101000E_010101E0 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_01010002_7F04053F = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968605, 2130968625, 2130968627, 2130968641, 2130968982,
            2130969232, 2130969233, 2130969575, 2130969690, 2130969919};
    public static final int[] ATTRS_010100AE_7F040494 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969626, 2130969748};
    public static final int[] ATTRS_7F0403A8_7F0403AD = new int[]{2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517};
    public static final int[] ATTRS_7F040044_7F040554 = new int[]{2130968644, 2130968647, 2130969061, 2130969557, 2130969559, 2130969605, 2130969630, 2130969631,
            2130969632, 2130969940};
    public static final int[] ATTRS_7F0403EA_7F0403ED = new int[]{2130969578, 2130969581};
    public static final int[] ATTRS_7F04004B_7F04045F = new int[]{2130968651, 2130969019, 2130969303, 2130969518, 2130969558, 2130969695};
    public static final int[] ATTRS_7F0401CE_7F0402D8 = new int[]{2130969038, 2130969304};
    public static final int[] ATTRS_7F0404C5_7F0404C7 = new int[]{2130969797, 2130969798, 2130969799};
    public static final int[] ATTRS_01010155_7F04044C = new int[]{16843093, 16843097, 16843173, 2130969432, 2130969676};
    public static final int[] ATTRS_7F040034_7F04039F = new int[]{2130968628, 2130968676, 2130969082, 2130969258, 2130969259, 2130969264, 2130969265, 2130969269,
            2130969270, 2130969271, 2130969283, 2130969284, 2130969285, 2130969286, 2130969294, 2130969503};
    public static final int[] ATTRS_7F040276_7F040454 = new int[]{2130969206, 2130969267, 2130969505, 2130969589, 2130969594, 2130969596, 2130969676, 2130969684};
    public static final int[] ATTRS_010100B3_7F040540 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968717, 2130969053, 2130969054, 2130969072,
            2130969082, 2130969206, 2130969259, 2130969261, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969282, 2130969284, 2130969286, 2130969287, 2130969503, 2130969676, 2130969684, 2130969749,
            2130969750, 2130969751, 2130969752, 2130969920};
    public static final int[] ATTRS_7F040133_7F0404C4 = new int[]{2130968883, 2130969796};
    public static final int[] ATTRS_7F040051_7F040543 = new int[]{2130968657, 2130969058, 2130969059, 2130969060, 2130969385, 2130969490, 2130969499, 2130969563,
            2130969571, 2130969583, 2130969653, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723,
            2130969921, 2130969922, 2130969923};
    public static final int[] ATTRS_01010176_7F0403F2 = new int[]{16843126, 16843465, 2130969586};
    public static final int[] ATTRS_7F040486 = new int[]{2130969734};
    public static final int[] ATTRS_010100DC_7F040572 = new int[]{16842972, 16843551, 2130969348, 2130969558, 2130969970};
    /**
     * Array for ATTRS_7F04037F_INDEX_0; its single id 2130969471 is also in
     * ATTRS_7F040135_7F04044A.
     */
    public static final int[] ATTRS_7F04037F = new int[]{2130969471};
    public static final int[] ATTRS_7F0403A5_7F04056A = new int[]{2130969509, 2130969962};
    public static final int[] ATTRS_7F0403F4_7F0403FB = new int[]{2130969588, 2130969595};
    public static final int[] ATTRS_010100C4_7F04047D = new int[]{16842948, 16842987, 16842993, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969305, 2130969651, 2130969713, 2130969725};
    public static final int[] ATTRS_7F0402A5 = new int[]{2130969253};
    /**
     * Array for ATTRS_7F040082_INDEX_0, holding only 2130968706.
     */
    public static final int[] ATTRS_7F040082 = new int[]{2130968706};
    public static final int[] ATTRS_01010034_7F040526 = new int[]{16842804, 16843087, 16843088, 2130968676, 2130969039, 2130969041, 2130969082, 2130969195,
            2130969214, 2130969567, 2130969746, 2130969747, 2130969894};
    public static final int[] ATTRS_01010034_7F040573 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968645, 2130968646,
            2130968659, 2130968666, 2130968676, 2130968888, 2130968972, 2130969040, 2130969202, 2130969206,
            2130969214, 2130969234, 2130969302, 2130969633, 2130969634, 2130969666, 2130969667, 2130969668,
            2130969753, 2130969762, 2130969959, 2130969971};
    public static final int[] ATTRS_7F0401A9_7F0401B3 = new int[]{2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969009,
            2130969010, 2130969011};
    public static final int[] ATTRS_7F04019D_7F040493 = new int[]{2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130969676,
            2130969684, 2130969746, 2130969747};
    /**
     * Array for the OF_8 constants; it holds 2130969000 at slot 5, an id not found in the OF_10
     * array.
     */
    public static final int[] ATTRS_0101011F_7F040454_OF_8 = new int[]{16843039, 16843040, 16843840, 2130968676, 2130968701, 2130969000, 2130969676, 2130969684};
    public static final int[] ATTRS_0101000E_7F04054E = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969204, 2130969205, 2130969292, 2130969293,
            2130969510, 2130969868, 2130969869, 2130969870, 2130969875, 2130969876, 2130969877, 2130969881,
            2130969882, 2130969883, 2130969884, 2130969885, 2130969889, 2130969890, 2130969891, 2130969925,
            2130969926, 2130969927, 2130969932, 2130969933, 2130969934};
    public static final int[] ATTRS_7F04046E_7F040470 = new int[]{2130969710, 2130969711, 2130969712};
    /**
     * Array for the OF_10 constants; apart from the shared ends, its only id also in the OF_8
     * array is 2130968676, at slot 4 in both.
     */
    public static final int[] ATTRS_0101011F_7F040454_OF_10 = new int[]{16843039, 2130968626, 2130968648, 2130968673, 2130968676, 2130968677, 2130969082, 2130969491,
            2130969676, 2130969684};
    public static final int[] ATTRS_010100B2_7F040414 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969620};
    public static final int[] ATTRS_010100D0_7F040194 = new int[]{16842960, 2130968980};
    /**
     * Same six values as ATTRS_0101011C_0101030D, held in a separate array object.
     */
    public static final int[] ATTRS_0101011C_0101030D_DUPLICATE = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One-id set holding 16843161 (0x01010199).
     */
    public static final int[] ATTRS_01010199 = new int[]{16843161};
    public static final int[] ATTRS_7F0401D2 = new int[]{2130969042};
    public static final int[] ATTRS_01010124_7F040551 = new int[]{16843044, 16843045, 16843074, 2130969696, 2130969718, 2130969763, 2130969764, 2130969766,
            2130969878, 2130969879, 2130969880, 2130969924, 2130969936, 2130969937};
    /**
     * One-id set holding 2130969960 (0x7F040568), the last id of ATTRS_01010107_7F040568 and
     * ATTRS_7F0400B5_7F040568.
     */
    public static final int[] ATTRS_7F040568 = new int[]{2130969960};
    /**
     * Three 0x0101 ids, 16842754 (offset 0x02) to 16843087 (offset 0x14F = 335); 16842754 also
     * opens ATTRS_01010002_7F04053F.
     */
    public static final int[] ATTRS_01010002_0101014F = new int[]{16842754, 16842994, 16843087};
    public static final int[] ATTRS_7F0404A7_7F0404C3 = new int[]{2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774,
            2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782,
            2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969790, 2130969791,
            2130969793, 2130969794, 2130969795};
    public static final int[] ATTRS_01010095_7F0404FF = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969183, 2130969192, 2130969800, 2130969855};
    /**
     * Array for ATTRS_7F0404FA_INDEX_0, holding only 2130969850.
     */
    public static final int[] ATTRS_7F0404FA = new int[]{2130969850};
    /**
     * Array for the 74 ATTRS_0101000E_7F0404A1 constants; its slot 0, 16842766, is also slot 0 of
     * the other ATTRS_0101000E_ sets.
     */
    public static final int[] ATTRS_0101000E_7F0404A1 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968722, 2130968723,
            2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731,
            2130968732, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969020,
            2130969021, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108,
            2130969109, 2130969112, 2130969208, 2130969209, 2130969210, 2130969211, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969613,
            2130969614, 2130969615, 2130969623, 2130969624, 2130969625, 2130969676, 2130969684, 2130969727,
            2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969759, 2130969760,
            2130969761};
    public static final int[] ATTRS_01010034_7F040209 = new int[]{16842804, 2130969096, 2130969097};
    public static final int[] ATTRS_010100AF_7F040533 = new int[]{16842927, 16843072, 2130968748, 2130968896, 2130968897, 2130968983, 2130968984, 2130968985,
            2130968986, 2130968987, 2130968988, 2130969405, 2130969407, 2130969492, 2130969503, 2130969565,
            2130969566, 2130969620, 2130969754, 2130969756, 2130969757, 2130969895, 2130969899, 2130969900,
            2130969901, 2130969902, 2130969903, 2130969904, 2130969906, 2130969907};
    public static final int[] ATTRS_01010034_7F04045D = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968676, 2130969693};
    public static final int[] ATTRS_01010320_7F040552 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969938};
    public static final int[] ATTRS_010100D0_7F040555 = new int[]{16842960, 2130968665, 2130968976, 2130968977, 2130969077, 2130969304, 2130969555, 2130969605,
            2130969726, 2130969939, 2130969941};
    public static final int[] ATTRS_7F040194_7F040431 = new int[]{2130968980, 2130969646, 2130969647, 2130969648, 2130969649};
    public static final int[] ATTRS_01010000_7F040509 = new int[]{16842752, 16842970, 2130969590, 2130969593, 2130969865};
    public static final int[] ATTRS_010100D4_7F040065 = new int[]{16842964, 2130968676, 2130968677};
    /**
     * One-id set holding 16842948, the id that opens every ATTRS_010100C4_ set.
     */
    public static final int[] ATTRS_010100C4 = new int[]{16842948};
    /**
     * Three 0x0101 ids, from 16842960 (offset 0xD0 = 208) to 16842995 (offset 0xF3 = 243).
     * 16842960 also opens ATTRS_010100D0_01010199, ATTRS_010100D0_7F040194 and
     * ATTRS_010100D0_7F040555.
     */
    public static final int[] ATTRS_010100D0_010100F3 = new int[]{16842960, 16842994, 16842995};
}
