/*
 * Runs one fixed, straight-line boolean circuit over the words of a CipherState that this object
 * shares with its creator, so every bit position of every word goes through the same gates in
 * parallel. apply is the only entry point and returns nothing, so its whole effect is the set of
 * fields it leaves rewritten. The same fields serve as circuit inputs and as scratch registers,
 * and many results are folded into a field's existing value with XOR. Statement order therefore
 * decides which value each read sees, and swapping any two dependent lines changes the result.
 */
package unnamed;

/**
 * Evaluates a fixed boolean circuit over the bitsliced words held in the shared
 * {@link CipherState}; every word is updated in place.
 */
final class BitsliceRound3 implements BlockTransform {

    /**
     * Kept by reference and never reassigned, so writes made by apply are visible to every other
     * holder of the same CipherState object, and values those holders left behind feed this
     * circuit.
     */
    final CipherState state;

    /**
     * Stores the given state without checks; a null argument is accepted here and only surfaces as
     * a NullPointerException on the first field access when apply runs.
     */
    BitsliceRound3(CipherState state) {
        this.state = state;
    }

    /** Works only on the shared state; neither buffer is read or written. */
    @Override
    public void processBlock(byte[] input, byte[] output) {
        // OR with zero leaves any value unchanged, so this is just slice67 AND NOT slice34, a form
        // that recurs throughout the method. Per bit, a 1 survives only where slice34 is 0:
        // slice67 = 1100 with slice34 = 0110 gives 1000.
        state.slice67 = (state.slice67 & (~(state.slice34))) | 0x00000000;
        // slice67 acts as an accumulator here; each step consumes the value the previous step
        // left, so the steps cannot be reordered, and the finished word is folded into slice64 and
        // from there into slice45.
        state.slice67 = state.slice139 ^ state.slice67;
        state.slice67 = state.slice105 | state.slice67;
        state.slice67 = state.slice69 ^ state.slice67;
        state.slice64 = state.slice67 ^ state.slice64;
        state.slice45 = state.slice64 ^ state.slice45;
        // Same accumulator pattern on slice114, whose incoming value is an input; the finished
        // word passes through slice96 into slice43.
        state.slice114 = state.slice2 | state.slice114;
        state.slice114 = state.slice94 ^ state.slice114;
        state.slice114 = state.slice114 | state.slice34;
        state.slice114 = state.slice152 ^ state.slice114;
        state.slice96 = state.slice114 ^ state.slice96;
        // slice10 acts as a mask: wherever a bit of slice10 is 0, slice96 becomes 0 and the next
        // step leaves it equal to slice141, so the slice114 term only reaches slice43 where
        // slice10 is 1.
        state.slice96 = state.slice10 & state.slice96;
        state.slice96 = state.slice141 ^ state.slice96;
        state.slice43 = state.slice96 ^ state.slice43;
        // slice30 is updated from the combined slice116 and slice78 before the block below reads
        // it, so every use of slice30 that follows, until its next rewrite, sees the new value.
        // slice78 is then free and is reused at once as scratch.
        state.slice78 = state.slice116 ^ state.slice78;
        state.slice30 = state.slice78 ^ state.slice30;
        state.slice78 = state.slice30 & state.slice0;
        // All three start from slice62 split by slice78: slice116 takes the bits of slice62 where
        // slice78 is clear, and slice96 and slice141 take the same product slice62 AND slice78 as
        // separate copies, because each copy is changed differently afterwards.
        state.slice116 = (state.slice62 & (~(state.slice78))) | 0x00000000;
        state.slice96 = state.slice62 & state.slice78;
        state.slice141 = state.slice62 & state.slice78;
        state.slice141 = (state.slice54 & (~(state.slice141))) | 0x00000000;
        state.slice114 = state.slice54 & state.slice78;
        // Since slice78 now holds slice30 AND slice0, slice0 AND NOT slice78 equals slice0 AND NOT
        // slice30: slice0 = 1, slice30 = 1 gives 0, and slice0 = 1, slice30 = 0 gives 1.
        state.slice152 = (state.slice0 & (~(state.slice78))) | 0x00000000;
        state.slice94 = (state.slice62 & (~(state.slice152))) | 0x00000000;
        state.slice64 = (state.slice62 & (~(state.slice152))) | 0x00000000;
        state.slice64 = state.slice30 ^ state.slice64;
        state.slice67 = (state.slice62 & (~(state.slice152))) | 0x00000000;
        state.slice67 = state.slice78 ^ state.slice67;
        state.slice67 = state.slice67 | state.slice54;
        // slice94, slice64 and slice67 have each read slice62 AND NOT slice152 from the old
        // slice152; this step replaces slice152 with that same expression, so it must stay after
        // those three reads.
        state.slice152 = (state.slice62 & (~(state.slice152))) | 0x00000000;
        // Builds slice69 from slice30, slice160, slice163 and slice38, then adds a slice139 term
        // that is cleared wherever slice6 is 1, so at those bit positions slice139 ends up equal
        // to slice69.
        state.slice69 = state.slice30 | state.slice160;
        state.slice69 = state.slice163 ^ state.slice69;
        state.slice69 = state.slice69 ^ state.slice38;
        state.slice139 = (state.slice108 & (~(state.slice30))) | 0x00000000;
        state.slice139 = state.slice139 & state.slice38;
        state.slice139 = state.slice163 ^ state.slice139;
        state.slice139 = (state.slice139 & (~(state.slice6))) | 0x00000000;
        state.slice139 = state.slice69 ^ state.slice139;
        // slice69 is reused at once for a fresh term; the earlier slice69 survives only inside
        // slice139.
        state.slice69 = (state.slice160 & (~(state.slice30))) | 0x00000000;
        state.slice69 = state.slice59 ^ state.slice69;
        state.slice69 = state.slice69 & state.slice38;
        // slice97 = slice30 OR slice0. The next two steps form (slice62 AND NOT slice97) XOR
        // slice97, which equals slice62 OR slice97: where slice97 is 1 the first term is 0 and the
        // result is 1, otherwise the result is slice62.
        state.slice97 = state.slice30 | state.slice0;
        state.slice87 = (state.slice62 & (~(state.slice97))) | 0x00000000;
        state.slice87 = state.slice97 ^ state.slice87;
        // A bit of slice87 is therefore 1 only where slice54 is 1 and slice62, slice30 and slice0
        // are all 0.
        state.slice87 = (state.slice54 & (~(state.slice87))) | 0x00000000;
        // slice111 becomes slice30 XOR (slice62 AND slice97); it is folded into slice114 before
        // being narrowed by slice54, so the slice114 step must come first.
        state.slice111 = state.slice62 & state.slice97;
        state.slice111 = state.slice30 ^ state.slice111;
        state.slice114 = state.slice111 ^ state.slice114;
        state.slice114 = state.slice38 | state.slice114;
        state.slice111 = state.slice54 & state.slice111;
        // slice162 is not rewritten again until it is combined with slice160 much further down.
        state.slice162 = state.slice97 | state.slice54;
        // slice116 absorbs slice97 before slice97 is replaced by slice116 XOR slice54; swapping
        // these two steps would feed the new slice97 back into slice116.
        state.slice116 = state.slice97 ^ state.slice116;
        state.slice97 = state.slice116 ^ state.slice54;
        // slice18 = slice30 AND NOT slice0 feeds slice152, slice130, slice96 and slice116 below
        // before it is rewritten as slice62 AND slice18.
        state.slice18 = (state.slice30 & (~(state.slice0))) | 0x00000000;
        state.slice152 = state.slice18 ^ state.slice152;
        state.slice152 = (state.slice152 & (~(state.slice54))) | 0x00000000;
        state.slice152 = state.slice153 ^ state.slice152;
        // slice130 first carries slice18 XOR slice62 into slice111 and is then rebuilt from
        // slice18 and slice54 for a separate chain.
        state.slice130 = state.slice18 ^ state.slice62;
        state.slice111 = state.slice130 ^ state.slice111;
        state.slice130 = (state.slice18 & (~(state.slice54))) | 0x00000000;
        state.slice130 = state.slice116 ^ state.slice130;
        state.slice130 = state.slice38 | state.slice130;
        state.slice96 = state.slice18 ^ state.slice96;
        // slice116 is rebuilt from (slice62 AND slice18) XOR slice78; slice54 then keeps only the
        // bits where that is 0, slice96 is added, bits where slice38 is 1 are cleared, and slice97
        // is added, which holds the earlier slice116 XOR slice54.
        state.slice116 = state.slice62 & state.slice18;
        state.slice116 = state.slice78 ^ state.slice116;
        state.slice116 = (state.slice54 & (~(state.slice116))) | 0x00000000;
        state.slice116 = state.slice96 ^ state.slice116;
        state.slice116 = (state.slice116 & (~(state.slice38))) | 0x00000000;
        state.slice116 = state.slice97 ^ state.slice116;
        state.slice18 = state.slice62 & state.slice18;
        // slice97 is reused as slice30 XOR slice0 and must be set before slice18 reads it in the
        // next step.
        state.slice97 = state.slice30 ^ state.slice0;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice67 = state.slice18 ^ state.slice67;
        state.slice67 = (state.slice67 & (~(state.slice38))) | 0x00000000;
        // slice96 and slice99 split slice97 by slice62 and each is XORed with slice78: where
        // slice62 is 1, slice96 = slice78 XOR slice97 and slice99 = slice78; where slice62 is 0
        // the two are swapped.
        state.slice96 = state.slice62 & state.slice97;
        state.slice96 = state.slice78 ^ state.slice96;
        state.slice99 = (state.slice62 & (~(state.slice97))) | 0x00000000;
        state.slice99 = state.slice78 ^ state.slice99;
        // slice60 XOR (slice60 AND NOT slice30) equals slice60 AND slice30: with slice60 = 1 and
        // slice30 = 1 the inner term is 0 and the XOR gives 1; with slice30 = 0 it gives 0.
        state.slice78 = (state.slice60 & (~(state.slice30))) | 0x00000000;
        state.slice78 = state.slice60 ^ state.slice78;
        state.slice78 = state.slice78 & state.slice38;
        // With t the masked value from the previous step, XOR slice30, clear where slice6 is 1,
        // then XOR slice30 again works as a per-bit select: the result is t where slice6 is 0 and
        // slice30 where slice6 is 1. slice14 then keeps only the bits where that selection is 0.
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = (state.slice78 & (~(state.slice6))) | 0x00000000;
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = (state.slice14 & (~(state.slice78))) | 0x00000000;
        // slice147 = slice0 AND NOT slice30 and slice144 is its part under slice62; the slice66
        // chain reads slice144 before slice144 is narrowed by slice54, so that chain has to stay
        // first.
        state.slice147 = (state.slice0 & (~(state.slice30))) | 0x00000000;
        state.slice144 = state.slice62 & state.slice147;
        state.slice66 = (state.slice54 & (~(state.slice144))) | 0x00000000;
        state.slice66 = state.slice64 ^ state.slice66;
        state.slice66 = state.slice38 | state.slice66;
        state.slice66 = state.slice111 ^ state.slice66;
        state.slice144 = state.slice54 & state.slice144;
        state.slice144 = state.slice99 ^ state.slice144;
        // slice99 is rebuilt twice from slice62 AND slice147; the second form, XORed with
        // slice147, equals slice147 AND NOT slice62, which is then gated by slice54 and combined
        // with slice18.
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 = state.slice97 ^ state.slice99;
        state.slice141 = state.slice99 ^ state.slice141;
        state.slice141 = state.slice38 | state.slice141;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 = state.slice147 ^ state.slice99;
        state.slice99 = state.slice54 & state.slice99;
        state.slice99 = state.slice18 ^ state.slice99;
        // slice46 masks the slice130 term, so at bit positions where slice46 is 0 only slice66
        // reaches slice121.
        state.slice130 = state.slice99 ^ state.slice130;
        state.slice130 = state.slice46 & state.slice130;
        state.slice130 = state.slice66 ^ state.slice130;
        state.slice121 = state.slice130 ^ state.slice121;
        // These three steps read the freshly updated slice121 and must stay after it: slice161
        // gains its 1 bits, slice76 loses them, and slice130 is rebuilt as slice121 OR slice157.
        state.slice161 = state.slice121 | state.slice161;
        state.slice76 = (state.slice76 & (~(state.slice121))) | 0x00000000;
        state.slice130 = state.slice121 | state.slice157;
        // Another chain through slice66; slice46 AND NOT that chain means that where slice46 is 0
        // only slice116 reaches slice9, which drives the block that follows.
        state.slice66 = state.slice54 & state.slice147;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice66 = (state.slice66 & (~(state.slice38))) | 0x00000000;
        state.slice66 = state.slice144 ^ state.slice66;
        state.slice66 = (state.slice46 & (~(state.slice66))) | 0x00000000;
        state.slice66 = state.slice116 ^ state.slice66;
        state.slice9 = state.slice66 ^ state.slice9;
        // From here slice9, slice134, slice115 and slice89 are the main operands. With slice66 =
        // slice9 AND slice134, slice116 and slice144 receive the same slice66 AND NOT slice115 as
        // separate copies that diverge later.
        state.slice66 = state.slice9 & state.slice134;
        state.slice116 = (state.slice66 & (~(state.slice115))) | 0x00000000;
        state.slice144 = (state.slice66 & (~(state.slice115))) | 0x00000000;
        state.slice137 = state.slice66 ^ state.slice137;
        // slice66 is reused as slice9 AND NOT slice134; (slice66 AND NOT slice115) XOR slice66
        // equals slice66 AND slice115, e.g. slice66 = 1, slice115 = 1 gives 0 XOR 1 = 1.
        state.slice66 = (state.slice9 & (~(state.slice134))) | 0x00000000;
        state.slice153 = (state.slice66 & (~(state.slice115))) | 0x00000000;
        state.slice153 = state.slice66 ^ state.slice153;
        state.slice99 = state.slice66 ^ state.slice115;
        // slice18 and slice97 split slice89 by slice99: slice18 keeps slice89 where slice99 is 0,
        // and slice97 starts from slice89 where slice99 is 1 before taking slice137 in.
        state.slice18 = (state.slice89 & (~(state.slice99))) | 0x00000000;
        state.slice97 = state.slice89 & state.slice99;
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice66 = state.slice66 & state.slice89;
        state.slice66 = state.slice153 ^ state.slice66;
        // slice153 is overwritten with slice134 XOR slice9 only after its earlier value has been
        // folded into slice66; slice137 keeps its bits outside slice89 and slice151 absorbs it.
        state.slice153 = state.slice134 ^ state.slice9;
        state.slice137 = (state.slice153 & (~(state.slice89))) | 0x00000000;
        state.slice151 = state.slice153 ^ state.slice151;
        // slice111 and slice64 split the updated slice151 by slice89: where slice89 is 1, slice111
        // is slice151 and slice64 starts as NOT slice151; where slice89 is 0 both start at 0.
        state.slice111 = (state.slice89 & state.slice151) | 0x00000000;
        state.slice64 = (state.slice89 & (~(state.slice151))) | 0x00000000;
        state.slice64 = state.slice9 ^ state.slice64;
        // slice74 = slice134 OR slice9, so slice74 AND NOT slice9 equals slice134 AND NOT slice9:
        // slice134 = 1 with slice9 = 0 gives 1, every other pair gives 0.
        state.slice74 = state.slice134 | state.slice9;
        state.slice124 = (state.slice74 & (~(state.slice9))) | 0x00000000;
        state.slice143 = state.slice89 | state.slice124;
        state.slice143 = state.slice99 ^ state.slice143;
        // slice164 absorbs slice124; slice124 then takes slice164 AND slice89 before slice164
        // itself is narrowed by slice89, so both hold the same product at that point.
        state.slice164 = state.slice124 ^ state.slice164;
        state.slice124 = state.slice164 & state.slice89;
        state.slice124 = state.slice9 ^ state.slice124;
        state.slice164 = state.slice164 & state.slice89;
        // slice116 still holds the copy made at the start of this block; it absorbs slice74 and is
        // folded into slice164 before being rebuilt below.
        state.slice116 = state.slice74 ^ state.slice116;
        state.slice164 = state.slice116 ^ state.slice164;
        state.slice86 = state.slice74 ^ state.slice86;
        state.slice86 = (state.slice86 & (~(state.slice89))) | 0x00000000;
        // slice116 is rebuilt from slice9 AND NOT slice115, XORed with slice134, cleared where
        // slice89 is 1 and combined with slice151, which now carries slice153.
        state.slice116 = (state.slice9 & (~(state.slice115))) | 0x00000000;
        state.slice116 = state.slice134 ^ state.slice116;
        state.slice116 = (state.slice116 & (~(state.slice89))) | 0x00000000;
        state.slice116 = state.slice151 ^ state.slice116;
        // slice151 is reused as slice134 AND NOT slice9; slice144 first absorbs it alongside its
        // earlier copy and is folded into slice18, then is rebuilt and folded into both slice111
        // and slice137.
        state.slice151 = (state.slice134 & (~(state.slice9))) | 0x00000000;
        state.slice144 = state.slice151 ^ state.slice144;
        state.slice18 = state.slice144 ^ state.slice18;
        state.slice144 = (state.slice151 & (~(state.slice115))) | 0x00000000;
        state.slice144 = state.slice74 ^ state.slice144;
        state.slice111 = state.slice144 ^ state.slice111;
        state.slice137 = state.slice144 ^ state.slice137;
        // slice151 is cleared where slice115 is 1, XORed with slice9 and folded into slice158,
        // then rebuilt once more as slice153 XOR (slice89 OR (slice9 XOR slice115)).
        state.slice151 = (state.slice151 & (~(state.slice115))) | 0x00000000;
        state.slice151 = state.slice9 ^ state.slice151;
        state.slice158 = state.slice151 ^ state.slice158;
        state.slice151 = state.slice9 ^ state.slice115;
        state.slice151 = state.slice89 | state.slice151;
        state.slice151 = state.slice153 ^ state.slice151;
        // slice94 still holds slice62 AND NOT slice152 from the top of the method; it is combined
        // with slice147, gated by slice54, combined with slice96 and folded into slice67.
        state.slice94 = state.slice147 ^ state.slice94;
        state.slice94 = state.slice54 & state.slice94;
        state.slice94 = state.slice96 ^ state.slice94;
        state.slice67 = state.slice94 ^ state.slice67;
        // XOR slice126, clear where slice38 is 1, XOR slice126 again selects per bit: slice30
        // where slice38 is 0 and slice126 where slice38 is 1. The result is then set to 1 wherever
        // slice6 is 1.
        state.slice94 = state.slice126 ^ state.slice30;
        state.slice94 = (state.slice94 & (~(state.slice38))) | 0x00000000;
        state.slice94 = state.slice126 ^ state.slice94;
        state.slice94 = state.slice6 | state.slice94;
        // slice126 is overwritten only after the selection above has read it; from here it holds
        // slice60 AND NOT slice30 and feeds slice65 and slice96.
        state.slice126 = (state.slice60 & (~(state.slice30))) | 0x00000000;
        state.slice65 = state.slice126 ^ state.slice65;
        state.slice65 = state.slice6 | state.slice65;
        // slice96 is built up through slice163, slice6, slice126, slice14 and slice139 and then
        // XORed with slice33; the result stays in slice96, which the following part uses as both
        // mask and operand.
        state.slice96 = state.slice126 & state.slice38;
        state.slice96 = state.slice163 ^ state.slice96;
        state.slice96 = state.slice6 | state.slice96;
        state.slice96 = state.slice126 ^ state.slice96;
        state.slice96 = state.slice14 & state.slice96;
        state.slice96 = state.slice139 ^ state.slice96;
        state.slice96 = state.slice96 ^ state.slice33;
        // slice164 is cleared wherever the new slice96 is 1 and then takes slice137 in; slice137
        // is read here before being rewritten as slice96 AND NOT slice41.
        state.slice164 = (state.slice164 & (~(state.slice96))) | 0x00000000;
        state.slice164 = state.slice137 ^ state.slice164;
        // slice139 is reused as slice57 AND slice137; slice137 then becomes slice137 XOR slice57
        // and is folded into slice13, so the product must be taken before the XOR changes
        // slice137.
        state.slice137 = (state.slice96 & (~(state.slice41))) | 0x00000000;
        state.slice139 = state.slice57 & state.slice137;
        state.slice137 = state.slice137 ^ state.slice57;
        state.slice13 = state.slice137 ^ state.slice13;
        state.slice158 = state.slice158 | state.slice96;
        // slice137 is rebuilt as slice41 OR slice96. slice126 and slice147 take slice57 AND NOT
        // slice137 as separate copies, and slice128 = slice137 AND NOT slice96 equals slice41 AND
        // NOT slice96.
        state.slice137 = state.slice41 | state.slice96;
        state.slice126 = (state.slice57 & (~(state.slice137))) | 0x00000000;
        state.slice126 = state.slice96 ^ state.slice126;
        state.slice126 = state.slice126 & state.slice3;
        state.slice163 = state.slice57 & state.slice137;
        state.slice147 = (state.slice57 & (~(state.slice137))) | 0x00000000;
        state.slice153 = (state.slice3 & (~(state.slice147))) | 0x00000000;
        state.slice153 = state.slice128 ^ state.slice153;
        state.slice128 = (state.slice137 & (~(state.slice96))) | 0x00000000;
        // slice144 = slice137 XOR slice57 and slice74 is that OR slice3; both keep these values
        // until the slice49 block, where slice144 is cleared and slice74 set wherever slice49 is
        // 1.
        state.slice144 = state.slice137 ^ state.slice57;
        state.slice74 = state.slice3 | state.slice144;
        // slice131 absorbs slice137 and is folded into slice126 before being overwritten with
        // slice96 AND slice41, so slice138 = slice96 AND NOT slice131 equals slice96 AND NOT
        // slice41.
        state.slice131 = state.slice137 ^ state.slice131;
        state.slice126 = state.slice131 ^ state.slice126;
        state.slice131 = state.slice96 & state.slice41;
        state.slice99 = state.slice3 | state.slice131;
        state.slice100 = state.slice131 ^ state.slice57;
        state.slice100 = state.slice100 ^ state.slice3;
        state.slice138 = (state.slice96 & (~(state.slice131))) | 0x00000000;
        state.slice139 = state.slice138 ^ state.slice139;
        state.slice72 = state.slice138 ^ state.slice72;
        state.slice72 = state.slice3 | state.slice72;
        state.slice72 = state.slice57 ^ state.slice72;
        // slice150 absorbs slice138, and slice138 is then rebuilt as slice3 AND NOT slice150; this
        // form is next read when it is ORed with slice49.
        state.slice150 = state.slice138 ^ state.slice150;
        state.slice138 = (state.slice3 & (~(state.slice150))) | 0x00000000;
        // slice106 = slice41 XOR slice96. slice155 and slice150 each take slice57 AND slice106 as
        // separate copies, and slice106 itself is finally replaced through slice57 AND NOT
        // slice106.
        state.slice106 = state.slice41 ^ state.slice96;
        state.slice163 = state.slice106 ^ state.slice163;
        state.slice163 = state.slice3 | state.slice163;
        state.slice155 = state.slice57 & state.slice106;
        state.slice155 = state.slice131 ^ state.slice155;
        state.slice155 = (state.slice155 & (~(state.slice3))) | 0x00000000;
        state.slice155 = state.slice150 ^ state.slice155;
        state.slice150 = state.slice57 & state.slice106;
        state.slice150 = state.slice128 ^ state.slice150;
        state.slice150 = (state.slice3 & (~(state.slice150))) | 0x00000000;
        state.slice106 = state.slice57 & (~(state.slice106));
        state.slice106 = state.slice137 ^ state.slice106;
        state.slice106 = state.slice3 | state.slice106;
        state.slice106 = state.slice147 ^ state.slice106;
        // slice79 absorbs slice96 and is folded into both slice163 and slice127 before it is
        // rewritten further down.
        state.slice79 = state.slice96 ^ state.slice79;
        state.slice163 = state.slice79 ^ state.slice163;
        state.slice127 = state.slice79 ^ state.slice127;
        // slice124 is forced to 1 wherever slice96 is 1 before the XOR with slice66, so at those
        // positions slice124 becomes NOT slice66.
        state.slice124 = state.slice96 | state.slice124;
        state.slice124 = state.slice66 ^ state.slice124;
        state.slice66 = (state.slice3 & (~(state.slice96))) | 0x00000000;
        state.slice66 = state.slice139 ^ state.slice66;
        // Each pair clears a word where slice96 is 1 and then XORs in another word, so at those
        // positions slice18, slice64 and slice111 reduce to slice97, slice151 and slice116
        // respectively.
        state.slice18 = (state.slice18 & (~(state.slice96))) | 0x00000000;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice64 = (state.slice64 & (~(state.slice96))) | 0x00000000;
        state.slice64 = state.slice151 ^ state.slice64;
        // (slice57 AND NOT slice96) XOR slice96 equals slice57 OR slice96: slice96 = 1 gives 0 XOR
        // 1 = 1, slice96 = 0 gives slice57. slice150 absorbs it before slice151 is widened by
        // slice3.
        state.slice151 = (state.slice57 & (~(state.slice96))) | 0x00000000;
        state.slice151 = state.slice96 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice151 = state.slice3 | state.slice151;
        state.slice111 = (state.slice111 & (~(state.slice96))) | 0x00000000;
        state.slice111 = state.slice116 ^ state.slice111;
        // slice86 is forced to 1 wherever slice96 is 1, then XORed with slice143, which is read
        // here before being reused for slice75 AND NOT slice30.
        state.slice86 = state.slice96 | state.slice86;
        state.slice86 = state.slice143 ^ state.slice86;
        state.slice143 = (state.slice75 & (~(state.slice30))) | 0x00000000;
        state.slice143 = state.slice59 ^ state.slice143;
        // slice59 is overwritten only after the step above read its earlier value; slice71 absorbs
        // the same slice143 before slice143 is rebuilt from slice108 and slice160.
        state.slice59 = state.slice143 & state.slice38;
        state.slice71 = state.slice143 ^ state.slice71;
        state.slice143 = (state.slice108 & (~(state.slice30))) | 0x00000000;
        state.slice143 = state.slice160 ^ state.slice143;
        state.slice59 = state.slice143 ^ state.slice59;
        state.slice59 = state.slice6 | state.slice59;
        state.slice75 = (state.slice75 & (~(state.slice30))) | 0x00000000;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice75 = state.slice75 & state.slice38;
        // slice160 is reused as slice30 XOR slice62 after its previous value was read in the chain
        // above; it feeds slice162, slice141, slice87 and finally slice11.
        state.slice160 = state.slice30 ^ state.slice62;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice141 = state.slice162 ^ state.slice141;
        state.slice87 = state.slice160 ^ state.slice87;
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = (state.slice46 & (~(state.slice114))) | 0x00000000;
        state.slice114 = state.slice67 ^ state.slice114;
        state.slice11 = state.slice114 ^ state.slice11;
        // slice114 is restarted from (slice30 OR slice60) XOR slice92 and folded into slice69,
        // slice75 and slice59.
        state.slice114 = state.slice30 | state.slice60;
        state.slice114 = state.slice92 ^ state.slice114;
        state.slice69 = state.slice114 ^ state.slice69;
        state.slice75 = state.slice114 ^ state.slice75;
        state.slice59 = state.slice75 ^ state.slice59;
        // slice75 is restarted from (slice30 OR slice60) XOR slice22, cleared where slice38 is 1,
        // set where slice6 is 1, XORed with slice69, and slice14 keeps only the bits where that
        // result is 0.
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice22 ^ state.slice75;
        state.slice75 = state.slice75 & (~(state.slice38));
        state.slice75 = state.slice6 | state.slice75;
        state.slice75 = state.slice69 ^ state.slice75;
        state.slice75 = (state.slice14 & (~(state.slice75))) | 0x00000000;
        // The slice69 term, together with slice94 and the slice78 built near the top of the
        // method, is folded into slice29, which drives the next part; slice78 is then reused as
        // slice45 XOR slice29.
        state.slice69 = state.slice30 | state.slice108;
        state.slice69 = state.slice38 & state.slice69;
        state.slice69 = state.slice143 ^ state.slice69;
        state.slice94 = state.slice69 ^ state.slice94;
        state.slice78 = state.slice94 ^ state.slice78;
        state.slice29 = state.slice78 ^ state.slice29;
        state.slice78 = state.slice45 ^ state.slice29;
        // slice73 and slice95 split the rebuilt slice95 by slice121: slice73 keeps slice95 where
        // slice121 is 0, and slice95 becomes slice121 where the old slice95 is 0. slice73 must
        // read slice95 before slice95 is overwritten.
        state.slice95 = state.slice29 | state.slice95;
        state.slice95 = state.slice73 ^ state.slice95;
        state.slice73 = (state.slice95 & (~(state.slice121))) | 0x00000000;
        state.slice95 = (state.slice121 & (~(state.slice95))) | 0x00000000;
        // slice113 is cleared wherever slice29 is 1 and XORed with slice110, then folded into
        // slice73 and slice95, which update slice34 and slice149.
        state.slice113 = (state.slice113 & (~(state.slice29))) | 0x00000000;
        state.slice113 = state.slice110 ^ state.slice113;
        state.slice73 = state.slice113 ^ state.slice73;
        state.slice34 = state.slice73 ^ state.slice34;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice149 = state.slice95 ^ state.slice149;
        // Same split on slice145 and slice85, which then combine with slice107 and end in slice62
        // and slice52.
        state.slice145 = (state.slice145 & (~(state.slice29))) | 0x00000000;
        state.slice145 = state.slice85 ^ state.slice145;
        state.slice85 = (state.slice145 & (~(state.slice121))) | 0x00000000;
        state.slice145 = (state.slice121 & (~(state.slice145))) | 0x00000000;
        // From here slice95 holds slice45 AND NOT slice29, slice110 holds slice45 AND slice29,
        // slice94 holds slice29 AND NOT slice45, and slice143 = (slice29 OR slice45) AND NOT
        // slice29 equals slice95; slice113 and slice73 take slice95 cleared where slice37 is 1.
        state.slice95 = (state.slice45 & (~(state.slice29))) | 0x00000000;
        state.slice113 = (state.slice95 & (~(state.slice37))) | 0x00000000;
        state.slice73 = (state.slice95 & (~(state.slice37))) | 0x00000000;
        state.slice110 = state.slice45 & state.slice29;
        state.slice94 = (state.slice29 & (~(state.slice110))) | 0x00000000;
        state.slice69 = state.slice37 | state.slice94;
        state.slice143 = state.slice29 | state.slice45;
        state.slice143 = (state.slice143 & (~(state.slice29))) | 0x00000000;
        state.slice107 = state.slice29 | state.slice107;
        state.slice107 = state.slice120 ^ state.slice107;
        state.slice85 = state.slice107 ^ state.slice85;
        // slice62 is overwritten here; every read of slice62 earlier in the method saw its value
        // as apply began.
        state.slice62 = state.slice85 ^ state.slice62;
        state.slice145 = state.slice107 ^ state.slice145;
        state.slice52 = state.slice145 ^ state.slice52;
        // slice145 is rebuilt as slice29 AND NOT slice45, the same value slice94 holds, and both
        // are read again in the slice53 block.
        state.slice145 = (state.slice29 & (~(state.slice45))) | 0x00000000;
        // slice122 absorbs slice30 and slice68 absorbs slice122; after clearing where slice38 is 1
        // and gating by slice46, the term reaches slice61, which drives the block that follows.
        state.slice122 = state.slice30 ^ state.slice122;
        state.slice68 = state.slice122 ^ state.slice68;
        state.slice68 = (state.slice68 & (~(state.slice38))) | 0x00000000;
        state.slice68 = state.slice152 ^ state.slice68;
        state.slice68 = state.slice46 & state.slice68;
        state.slice68 = state.slice141 ^ state.slice68;
        state.slice61 = state.slice68 ^ state.slice61;
        // Block on slice61 with slice15, slice31, slice23, slice7 and slice39. slice141 and
        // slice152 take slice15 AND NOT slice61 as separate copies, and the same expression is
        // computed again further down into slice162, slice140 and slice139.
        state.slice68 = state.slice31 | state.slice61;
        state.slice141 = (state.slice15 & (~(state.slice61))) | 0x00000000;
        state.slice152 = (state.slice15 & (~(state.slice61))) | 0x00000000;
        state.slice122 = state.slice15 & state.slice61;
        state.slice122 = (state.slice31 & (~(state.slice122))) | 0x00000000;
        state.slice133 = state.slice61 ^ state.slice133;
        // slice107 = slice61 AND NOT slice23, so slice61 AND NOT slice107 equals slice61 AND
        // slice23, and (slice15 AND NOT slice107) XOR slice107 equals slice15 OR slice107. Per
        // bit, slice61 = 1 and slice23 = 1 gives slice107 = 0 and slice120 = 1.
        state.slice107 = (state.slice61 & (~(state.slice23))) | 0x00000000;
        state.slice85 = state.slice15 & state.slice107;
        state.slice120 = (state.slice61 & (~(state.slice107))) | 0x00000000;
        state.slice114 = (state.slice31 & (~(state.slice120))) | 0x00000000;
        state.slice92 = (state.slice15 & (~(state.slice107))) | 0x00000000;
        state.slice92 = state.slice107 ^ state.slice92;
        // slice67 gets slice61 AND slice23, the same value as slice120; slice87 = slice67 XOR
        // slice15 feeds slice68 before being narrowed by slice31.
        state.slice67 = (state.slice61 & state.slice23) | 0x00000000;
        state.slice87 = state.slice67 ^ state.slice15;
        state.slice68 = state.slice87 ^ state.slice68;
        state.slice87 = (state.slice87 & state.slice31) | 0x00000000;
        state.slice160 = (state.slice15 & state.slice61) | 0x00000000;
        state.slice162 = state.slice15 & (~(state.slice61));
        state.slice162 = state.slice162 & state.slice31;
        // slice162 is (slice15 AND NOT slice61 AND slice31) XOR slice140, and slice7 then keeps
        // only the bits where that word is 0; slice140 is read here before it is reused.
        state.slice162 = state.slice140 ^ state.slice162;
        state.slice162 = (state.slice7 & (~(state.slice162))) | 0x00000000;
        state.slice140 = (state.slice15 & (~(state.slice61))) | 0x00000000;
        state.slice140 = state.slice107 ^ state.slice140;
        // slice107 is rebuilt as (slice15 AND slice61) XOR slice67. slice116 and slice97 both end
        // up equal to slice107 AND slice31, since (slice107 AND NOT slice31) XOR slice107 leaves
        // exactly the bits also set in slice31.
        state.slice107 = state.slice15 & state.slice61;
        state.slice107 = state.slice67 ^ state.slice107;
        state.slice116 = (state.slice107 & state.slice31) | 0x00000000;
        state.slice97 = state.slice107 & (~(state.slice31));
        state.slice97 = state.slice107 ^ state.slice97;
        // slice97 is then gated by slice7 and forced to 1 wherever slice39 is 1.
        state.slice97 = state.slice7 & state.slice97;
        state.slice97 = state.slice39 | state.slice97;
        state.slice107 = (state.slice15 & state.slice61) | 0x00000000;
        state.slice139 = (state.slice15 & (~(state.slice61))) | 0x00000000;
        // slice139 combines slice67, slice31 and slice133 and is gated by slice7; slice133 is read
        // here before it is replaced by slice23 XOR slice61.
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice31;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & state.slice139;
        // slice133 = slice23 XOR slice61 feeds slice107, slice67, slice141 and slice87 below, and
        // is then rebuilt as slice23 AND NOT slice61.
        state.slice133 = state.slice23 ^ state.slice61;
        state.slice107 = state.slice133 ^ state.slice107;
        state.slice107 = (state.slice107 & (~(state.slice31))) | 0x00000000;
        state.slice107 = state.slice140 ^ state.slice107;
        state.slice67 = (state.slice15 & (~(state.slice133))) | 0x00000000;
        state.slice67 = state.slice67 & state.slice31;
        state.slice141 = state.slice133 ^ state.slice141;
        state.slice116 = state.slice141 ^ state.slice116;
        state.slice116 = state.slice7 & state.slice116;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice87 = state.slice133 ^ state.slice87;
        // slice136 absorbs slice87 here; slice87 is then reused for slice61 AND NOT slice110, with
        // slice110 still holding slice45 AND slice29.
        state.slice136 = state.slice87 ^ state.slice136;
        state.slice87 = (state.slice61 & (~(state.slice110))) | 0x00000000;
        state.slice133 = (state.slice23 & (~(state.slice61))) | 0x00000000;
        state.slice68 = (state.slice31 & (~(state.slice133))) | 0x00000000;
        state.slice68 = state.slice140 ^ state.slice68;
        state.slice68 = state.slice7 & state.slice68;
        state.slice152 = state.slice133 ^ state.slice152;
        // slice140 reads slice31 AND NOT slice152 before slice152 is replaced by that same
        // expression, so both hold equal words until slice140 takes slice120 in.
        state.slice140 = (state.slice31 & (~(state.slice152))) | 0x00000000;
        state.slice140 = state.slice120 ^ state.slice140;
        state.slice68 = state.slice140 ^ state.slice68;
        // The slice68 result is cleared wherever slice39 is 1 before slice116 is added, so at
        // those positions slice50 absorbs only slice116.
        state.slice68 = (state.slice68 & (~(state.slice39))) | 0x00000000;
        state.slice68 = state.slice116 ^ state.slice68;
        state.slice50 = state.slice68 ^ state.slice50;
        state.slice152 = (state.slice31 & (~(state.slice152))) | 0x00000000;
        state.slice152 = state.slice92 ^ state.slice152;
        state.slice162 = state.slice152 ^ state.slice162;
        // slice133 holds slice23 AND NOT slice61, so slice133 OR slice61 equals slice23 OR
        // slice61: slice23 = 1, slice61 = 0 gives 1 through slice133, and slice61 = 1 gives 1
        // directly.
        state.slice152 = state.slice133 | state.slice61;
        state.slice160 = state.slice152 ^ state.slice160;
        state.slice122 = state.slice160 ^ state.slice122;
        state.slice122 = state.slice7 & state.slice122;
        state.slice122 = state.slice114 ^ state.slice122;
        // slice122 is forced to 1 wherever slice39 is 1, then XORed with slice136 and slice28; the
        // result stays in slice122 rather than being folded into slice28.
        state.slice122 = state.slice122 | state.slice39;
        state.slice122 = state.slice136 ^ state.slice122;
        state.slice122 = state.slice122 ^ state.slice28;
        state.slice85 = state.slice152 ^ state.slice85;
        state.slice67 = state.slice85 ^ state.slice67;
        // slice139 collects slice67, is cleared where slice39 is 1 and combined with slice162,
        // then updates slice54; later reads of slice54 see this new value.
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = (state.slice139 & (~(state.slice39))) | 0x00000000;
        state.slice139 = state.slice162 ^ state.slice139;
        state.slice54 = state.slice139 ^ state.slice54;
        // (slice15 AND slice133) XOR slice133 equals slice133 AND NOT slice15; slice7 then keeps
        // only the bits where that is 0, and the result reaches slice32 through slice107 and
        // slice97.
        state.slice139 = (state.slice15 & state.slice133) | 0x00000000;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = (state.slice7 & (~(state.slice139))) | 0x00000000;
        state.slice139 = state.slice107 ^ state.slice139;
        state.slice97 = state.slice139 ^ state.slice97;
        state.slice32 = state.slice97 ^ state.slice32;
        // slice108 is rewritten from its own value AND NOT slice30, combined with slice60, gated
        // by slice38, set where slice6 is 1, combined with slice71 and carried through slice75
        // into slice55.
        state.slice108 = (state.slice108 & (~(state.slice30))) | 0x00000000;
        state.slice108 = state.slice60 ^ state.slice108;
        state.slice108 = state.slice108 & state.slice38;
        state.slice108 = state.slice6 | state.slice108;
        state.slice108 = state.slice71 ^ state.slice108;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice55 = state.slice75 ^ state.slice55;
        // slice48 loses the bits set in the new slice55, and slice91 becomes slice55 AND NOT its
        // earlier value; both read slice55 only after its update.
        state.slice48 = (state.slice48 & (~(state.slice55))) | 0x00000000;
        state.slice91 = (state.slice55 & (~(state.slice91))) | 0x00000000;
        // slice75 is restarted as slice38 AND NOT (slice30 OR slice60) and reaches slice51 through
        // slice65, gated by slice14 and combined with slice59.
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = (state.slice38 & (~(state.slice75))) | 0x00000000;
        state.slice65 = state.slice75 ^ state.slice65;
        state.slice65 = (state.slice14 & state.slice65) | 0x00000000;
        state.slice65 = state.slice59 ^ state.slice65;
        state.slice51 = state.slice65 ^ state.slice51;
        state.slice142 = state.slice51 ^ state.slice142;
        // Block on slice51 with slice5, slice27 and slice121. slice59 becomes slice121 OR slice27
        // OR slice5 OR slice51, and slice65 the same without slice121.
        state.slice65 = state.slice5 | state.slice51;
        state.slice59 = state.slice27 | state.slice65;
        state.slice59 = state.slice121 | state.slice59;
        state.slice65 = (state.slice27 | state.slice65) | 0x00000000;
        // slice75 = slice51 AND NOT slice5, so slice51 AND NOT slice75 equals slice51 AND slice5.
        // For slice51 = 1: slice5 = 0 gives slice75 = 1 and slice139 = 0; slice5 = 1 gives slice75
        // = 0 and slice139 = 1.
        state.slice75 = (state.slice51 & (~(state.slice5))) | 0x00000000;
        state.slice108 = (state.slice75 & (~(state.slice27))) | 0x00000000;
        state.slice71 = (state.slice75 & (~(state.slice121))) | 0x00000000;
        state.slice97 = state.slice75 ^ state.slice27;
        state.slice97 = state.slice97 ^ state.slice121;
        state.slice139 = (state.slice51 & (~(state.slice75))) | 0x00000000;
        state.slice107 = state.slice121 | state.slice139;
        state.slice107 = state.slice51 ^ state.slice107;
        state.slice133 = state.slice139 ^ state.slice27;
        state.slice133 = (state.slice133 & (~(state.slice121))) | 0x00000000;
        // slice157 is read into slice133 here; it is then rebuilt as slice27 OR slice75 for
        // slice76 and rebuilt again as slice51 AND NOT slice27.
        state.slice133 = state.slice157 ^ state.slice133;
        state.slice65 = state.slice139 ^ state.slice65;
        state.slice65 = (state.slice65 & (~(state.slice121))) | 0x00000000;
        state.slice65 = state.slice51 ^ state.slice65;
        state.slice139 = (state.slice75 & (~(state.slice27))) | 0x00000000;
        state.slice157 = state.slice27 | state.slice75;
        state.slice76 = state.slice157 ^ state.slice76;
        state.slice157 = (state.slice51 & (~(state.slice27))) | 0x00000000;
        // slice162 = slice51 AND slice5 and slice67 = slice5 XOR slice51; slice85 takes slice67
        // AND NOT slice27 twice, once combined with slice162 into slice161 and once combined with
        // slice75.
        state.slice162 = state.slice51 & state.slice5;
        state.slice67 = state.slice5 ^ state.slice51;
        state.slice85 = (state.slice67 & (~(state.slice27))) | 0x00000000;
        state.slice85 = state.slice162 ^ state.slice85;
        state.slice161 = state.slice85 ^ state.slice161;
        state.slice85 = (state.slice67 & (~(state.slice27))) | 0x00000000;
        state.slice85 = state.slice75 ^ state.slice85;
        state.slice157 = state.slice67 ^ state.slice157;
        state.slice157 = state.slice121 | state.slice157;
        // slice75 is reused as slice5 AND NOT slice51; slice162 is computed twice as slice27 OR
        // slice75 because the first copy is XORed with slice67 and folded into slice157 before the
        // second is combined with slice5.
        state.slice75 = (state.slice5 & (~(state.slice51))) | 0x00000000;
        state.slice162 = (state.slice27 | state.slice75) | 0x00000000;
        state.slice162 = state.slice67 ^ state.slice162;
        state.slice157 = state.slice162 ^ state.slice157;
        state.slice162 = (state.slice27 | state.slice75) | 0x00000000;
        state.slice162 = state.slice5 ^ state.slice162;
        state.slice152 = (state.slice121 | state.slice162) | 0x00000000;
        state.slice71 = state.slice162 ^ state.slice71;
        // slice162 becomes slice75 OR slice51, which equals slice5 OR slice51; slice136 takes
        // slice162 AND NOT slice27 three times, each copy feeding a different target.
        state.slice162 = state.slice75 | state.slice51;
        state.slice136 = state.slice162 & (~(state.slice27));
        state.slice130 = state.slice136 ^ state.slice130;
        state.slice59 = (state.slice136 ^ state.slice59) | 0x00000000;
        state.slice136 = (state.slice162 & (~(state.slice27))) | 0x00000000;
        state.slice136 = state.slice51 ^ state.slice136;
        state.slice152 = state.slice136 ^ state.slice152;
        state.slice136 = (state.slice162 & (~(state.slice27))) | 0x00000000;
        state.slice136 = state.slice67 ^ state.slice136;
        state.slice136 = (state.slice121 | state.slice136) | 0x00000000;
        // slice139 here still holds slice51 AND NOT slice5 AND NOT slice27; it absorbs slice162
        // and is folded into slice136, then reused as slice5 AND NOT slice51 AND NOT slice27 for
        // slice142.
        state.slice139 = (state.slice162 ^ state.slice139) | 0x00000000;
        state.slice136 = state.slice139 ^ state.slice136;
        state.slice139 = (state.slice75 & (~(state.slice27))) | 0x00000000;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = (state.slice121 | state.slice139) | 0x00000000;
        state.slice139 = state.slice142 ^ state.slice139;
        state.slice108 = (state.slice75 ^ state.slice108) | 0x00000000;
        state.slice108 = state.slice108 ^ state.slice121;
        // A chain through slice1, slice25 and slice80 folds into slice12, each step reading the
        // word the previous one just wrote; the slice33 it reads still holds its value from when
        // apply began.
        state.slice1 = (state.slice17 & (~(state.slice1))) | 0x00000000;
        state.slice25 = (state.slice1 & (~(state.slice25))) | 0x00000000;
        state.slice25 = (state.slice33 & (~(state.slice25))) | 0x00000000;
        state.slice80 = state.slice25 ^ state.slice80;
        state.slice80 = state.slice80 | state.slice63;
        state.slice80 = state.slice103 ^ state.slice80;
        state.slice12 = state.slice80 ^ state.slice12;
        // Block on slice12 with slice4, slice36, slice28 and slice58. slice103 and slice1 take the
        // same product slice12 AND slice4 for separate chains.
        state.slice80 = (state.slice12 & (~(state.slice101))) | 0x00000000;
        state.slice80 = (state.slice80 & (~(state.slice36))) | 0x00000000;
        state.slice103 = (state.slice12 & state.slice4) | 0x00000000;
        state.slice103 = state.slice20 ^ state.slice103;
        state.slice25 = state.slice4 ^ state.slice12;
        // (slice12 AND NOT slice112) XOR slice112 equals slice12 OR slice112: slice112 = 1 gives
        // 1, slice112 = 0 gives slice12. It is then forced to 1 wherever slice36 is 1.
        state.slice33 = (state.slice12 & (~(state.slice112))) | 0x00000000;
        state.slice33 = state.slice112 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice36;
        state.slice1 = state.slice12 & state.slice4;
        state.slice1 = state.slice70 ^ state.slice1;
        // slice17 and slice70 both start from slice70 OR slice36; slice17 must read it before
        // slice70 is overwritten with that same OR.
        state.slice70 = (state.slice12 & (~(state.slice146))) | 0x00000000;
        state.slice70 = state.slice112 ^ state.slice70;
        state.slice17 = state.slice70 | state.slice36;
        state.slice17 = state.slice25 ^ state.slice17;
        state.slice70 = state.slice70 | state.slice36;
        state.slice70 = state.slice1 ^ state.slice70;
        state.slice70 = state.slice28 | state.slice70;
        state.slice1 = (state.slice12 & (~(state.slice20))) | 0x00000000;
        state.slice1 = state.slice98 ^ state.slice1;
        state.slice33 = state.slice1 ^ state.slice33;
        // slice104 becomes slice12 AND its earlier value, and slice129 becomes slice12 AND NOT its
        // earlier value, so their incoming contents act as inputs here.
        state.slice104 = (state.slice12 & state.slice104) | 0x00000000;
        state.slice104 = state.slice36 | state.slice104;
        state.slice1 = (state.slice12 & (~(state.slice4))) | 0x00000000;
        state.slice1 = state.slice146 ^ state.slice1;
        state.slice104 = state.slice1 ^ state.slice104;
        state.slice70 = state.slice104 ^ state.slice70;
        state.slice129 = (state.slice12 & (~(state.slice129))) | 0x00000000;
        state.slice129 = state.slice101 ^ state.slice129;
        state.slice80 = state.slice129 ^ state.slice80;
        // slice129 reads slice146 before slice146 is replaced by slice12 AND slice146; the chain
        // is cleared where slice36 and then slice28 are 1 and ends XORed with slice17.
        state.slice129 = (state.slice12 & (~(state.slice146))) | 0x00000000;
        state.slice129 = (state.slice129 & (~(state.slice36))) | 0x00000000;
        state.slice129 = state.slice103 ^ state.slice129;
        state.slice129 = (state.slice129 & (~(state.slice28))) | 0x00000000;
        state.slice129 = state.slice17 ^ state.slice129;
        // slice146, narrowed by slice12 and XORed with slice112, reaches slice77, which is then
        // set where slice28 is 1 and combined with slice33.
        state.slice146 = (state.slice12 & state.slice146) | 0x00000000;
        state.slice146 = state.slice112 ^ state.slice146;
        state.slice77 = state.slice146 ^ state.slice77;
        state.slice77 = state.slice28 | state.slice77;
        state.slice77 = state.slice33 ^ state.slice77;
        // slice58 AND NOT slice77 means that where slice58 is 0 only slice70 reaches slice63.
        state.slice33 = (state.slice58 & (~(state.slice77))) | 0x00000000;
        state.slice33 = state.slice70 ^ state.slice33;
        state.slice63 = state.slice33 ^ state.slice63;
        // Block on the new slice63 with slice31, slice39, slice55 and slice47. slice33 is reused
        // as slice31 AND NOT slice63, and slice101 takes the same value, which is also written out
        // inline inside slice104 and the rebuilt slice101.
        state.slice33 = (state.slice31 & (~(state.slice63))) | 0x00000000;
        state.slice112 = (state.slice39 & (~(state.slice33))) | 0x00000000;
        state.slice17 = state.slice33 ^ state.slice39;
        state.slice17 = (state.slice17 & (~(state.slice55))) | 0x00000000;
        state.slice103 = (state.slice39 & state.slice33) | 0x00000000;
        state.slice103 = state.slice103 & (~(state.slice55));
        state.slice103 = state.slice33 ^ state.slice103;
        state.slice101 = (state.slice31 & (~(state.slice33))) | 0x00000000;
        state.slice104 = state.slice39 & (~(state.slice31 & (~(state.slice33))));
        state.slice104 = state.slice101 ^ state.slice104;
        // slice101 is the slice39 term gated by NOT (slice31 AND NOT slice33), forced to 1
        // wherever slice55 is 1; slice112 is folded into it further down.
        state.slice101 = (state.slice39 & (~(state.slice31 & (~(state.slice33))))) | state.slice55;
        state.slice1 = (state.slice39 & (~(state.slice33))) | 0x00000000;
        // slice98 = slice63 XOR slice31; slice25 and slice142 take slice39 AND slice98 as separate
        // copies, and slice98 is then rebuilt as slice39 AND NOT slice98 before feeding slice48.
        state.slice98 = state.slice63 ^ state.slice31;
        state.slice25 = state.slice39 & state.slice98;
        state.slice25 = state.slice33 ^ state.slice25;
        state.slice142 = state.slice39 & state.slice98;
        state.slice67 = state.slice98 ^ state.slice39;
        state.slice67 = (state.slice67 & (~(state.slice55))) | 0x00000000;
        state.slice112 = state.slice98 ^ state.slice112;
        state.slice101 = state.slice112 ^ state.slice101;
        state.slice98 = state.slice39 & (~(state.slice98));
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice48 = state.slice98 ^ state.slice48;
        // slice47 keeps only the bits where the updated slice48 is 0.
        state.slice48 = (state.slice47 & (~(state.slice48))) | 0x00000000;
        // slice98 is rebuilt from slice63 AND slice31, gated by slice39, forced to 1 where slice55
        // is 1 and combined with slice33, now slice39 AND NOT slice63.
        state.slice98 = state.slice63 & state.slice31;
        state.slice98 = state.slice39 & state.slice98;
        state.slice98 = state.slice31 ^ state.slice98;
        state.slice98 = state.slice55 | state.slice98;
        state.slice33 = (state.slice39 & (~(state.slice63))) | 0x00000000;
        state.slice98 = state.slice33 ^ state.slice98;
        // slice12 and slice30 are both updated here; later reads of either, including those in the
        // slice60 and slice4 blocks, see these new values.
        state.slice124 = (state.slice63 & (~(state.slice124))) | 0x00000000;
        state.slice124 = state.slice64 ^ state.slice124;
        state.slice12 = state.slice124 ^ state.slice12;
        state.slice164 = (state.slice164 & (~(state.slice63))) | 0x00000000;
        state.slice164 = state.slice86 ^ state.slice164;
        state.slice30 = state.slice164 ^ state.slice30;
        // slice164 = slice63 OR slice31; slice118 absorbs it and is read by slice124 before being
        // forced to 1 wherever slice55 is 1.
        state.slice164 = state.slice63 | state.slice31;
        state.slice118 = state.slice164 ^ state.slice118;
        state.slice124 = (state.slice55 & (~(state.slice118))) | 0x00000000;
        state.slice124 = state.slice104 ^ state.slice124;
        state.slice124 = (state.slice47 & (~(state.slice124))) | 0x00000000;
        state.slice118 = (state.slice55 | state.slice118) | 0x00000000;
        state.slice64 = (state.slice55 & (~(state.slice164))) | 0x00000000;
        state.slice64 = state.slice112 ^ state.slice64;
        state.slice64 = state.slice47 & state.slice64;
        state.slice112 = state.slice39 & state.slice63;
        // slice111 becomes slice63 AND NOT its earlier value, is combined with slice86 and is
        // folded into slice26.
        state.slice111 = (state.slice63 & (~(state.slice111))) | 0x00000000;
        state.slice111 = state.slice86 ^ state.slice111;
        state.slice26 = state.slice111 ^ state.slice26;
        // Block on the new slice26 with slice34 and slice50. slice26 OR (slice34 AND NOT slice26)
        // equals slice26 OR slice34, the same word as slice92; slice160 = slice26 AND NOT slice34
        // is read again in the slice105 block.
        state.slice111 = state.slice50 & state.slice26;
        state.slice86 = state.slice34 ^ state.slice26;
        state.slice33 = state.slice34 & state.slice26;
        state.slice162 = (state.slice34 & (~(state.slice26))) | 0x00000000;
        state.slice114 = state.slice26 | state.slice162;
        state.slice160 = state.slice26 & (~(state.slice34));
        state.slice92 = state.slice26 | state.slice34;
        // (slice39 AND NOT slice63) XOR slice63 equals slice39 OR slice63, which slice116 then
        // clears wherever slice55 is 1.
        state.slice68 = state.slice39 & (~(state.slice63));
        state.slice68 = state.slice63 ^ state.slice68;
        state.slice116 = (state.slice68 & (~(state.slice55))) | 0x00000000;
        // slice158 is narrowed by slice63, combined with slice18 and folded into slice40.
        state.slice158 = state.slice63 & state.slice158;
        state.slice158 = state.slice18 ^ state.slice158;
        state.slice40 = state.slice158 ^ state.slice40;
        // slice123 absorbs slice63, and slice91, holding slice55 AND NOT its earlier value,
        // absorbs slice123 before slice91 is reused as slice63 AND NOT slice31.
        state.slice123 = state.slice63 ^ state.slice123;
        state.slice91 = state.slice123 ^ state.slice91;
        state.slice67 = state.slice123 ^ state.slice67;
        state.slice67 = state.slice47 & state.slice67;
        state.slice67 = state.slice91 ^ state.slice67;
        state.slice91 = state.slice63 & (~(state.slice31));
        // slice142 and slice17 carry the slice91 term into slice48, which already holds slice47
        // AND NOT the previous slice48.
        state.slice142 = state.slice91 ^ state.slice142;
        state.slice17 = state.slice142 ^ state.slice17;
        state.slice48 = state.slice17 ^ state.slice48;
        // slice125 is built from slice91, slice55, slice25, slice47 and slice103, forced to 1
        // wherever slice89 is 1, then combined with slice112 and folded into slice8.
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = (state.slice125 & (~(state.slice55))) | 0x00000000;
        state.slice125 = state.slice25 ^ state.slice125;
        state.slice125 = state.slice47 & state.slice125;
        state.slice125 = state.slice103 ^ state.slice125;
        state.slice125 = state.slice89 | state.slice125;
        // slice112 absorbs slice91 and becomes slice47 AND NOT that value before slice101 is
        // added.
        state.slice112 = state.slice91 ^ state.slice112;
        state.slice112 = state.slice47 & (~(state.slice112));
        state.slice112 = state.slice101 ^ state.slice112;
        state.slice125 = state.slice112 ^ state.slice125;
        state.slice8 = state.slice125 ^ state.slice8;
        // (slice39 AND slice91) XOR slice91 equals slice91 AND NOT slice39; this chain is cleared
        // where slice89 is 1 and ends XORed with slice58 in slice124.
        state.slice125 = (state.slice39 & state.slice91) | 0x00000000;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = (state.slice125 & (~(state.slice55))) | 0x00000000;
        state.slice125 = state.slice164 ^ state.slice125;
        state.slice124 = state.slice125 ^ state.slice124;
        state.slice124 = (state.slice124 & (~(state.slice89))) | 0x00000000;
        state.slice124 = state.slice48 ^ state.slice124;
        state.slice124 = state.slice124 ^ state.slice58;
        // slice1 and slice116 pick up slice91 and are folded into slice64, which holds a
        // slice47-gated term built from slice112.
        state.slice1 = state.slice91 ^ state.slice1;
        state.slice116 = state.slice1 ^ state.slice116;
        state.slice64 = state.slice116 ^ state.slice64;
        // slice91 held slice63 AND NOT slice31, so slice31 OR slice91 equals slice31 OR slice63;
        // per bit, slice31 = 0 and slice63 = 1 gives 1.
        state.slice91 = (state.slice31 | state.slice91) | 0x00000000;
        // slice116 is rebuilt from slice91 XOR slice39, cleared where slice55 is 1, combined with
        // slice68, gated by slice47, combined with slice98, set where slice89 is 1, and added to
        // slice67 before reaching slice60.
        state.slice116 = state.slice91 ^ state.slice39;
        state.slice116 = (state.slice116 & (~(state.slice55))) | 0x00000000;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice116 = (state.slice47 & (~(state.slice116))) | 0x00000000;
        state.slice116 = state.slice98 ^ state.slice116;
        state.slice116 = (state.slice89 | state.slice116) | 0x00000000;
        state.slice116 = state.slice67 ^ state.slice116;
        state.slice60 = state.slice116 ^ state.slice60;
        // (slice30 OR slice60) XOR slice60 equals slice30 AND NOT slice60, read from the new
        // slice30 and slice60. slice67, slice68 and slice48 each take slice60 AND NOT slice30 as
        // separate copies.
        state.slice116 = state.slice30 | state.slice60;
        state.slice116 = state.slice60 ^ state.slice116;
        state.slice67 = state.slice60 & (~(state.slice30));
        state.slice98 = state.slice60 & (~(state.slice122));
        state.slice68 = state.slice60 & (~(state.slice30));
        state.slice1 = state.slice30 | state.slice60;
        state.slice48 = state.slice60 & (~(state.slice30));
        // slice91 is narrowed by slice39 and combined with slice164 into slice118, which slice47
        // gates; slice91 is then set where slice55 is 1 and combined with slice104, and the
        // result, cleared where slice89 is 1 and combined with slice64, reaches slice10.
        state.slice91 = state.slice39 & state.slice91;
        state.slice91 = state.slice164 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice47 & state.slice118;
        state.slice91 = (state.slice55 | state.slice91) | 0x00000000;
        state.slice91 = state.slice104 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = (state.slice118 & (~(state.slice89))) | 0x00000000;
        state.slice118 = state.slice64 ^ state.slice118;
        state.slice10 = state.slice118 ^ state.slice10;
        // slice77 AND NOT slice58 keeps the bits where slice58 is 0, the counterpart of the
        // earlier slice58 AND NOT slice77; after slice70 is added the word is folded into slice53,
        // which drives the next block.
        state.slice77 = (state.slice77 & (~(state.slice58))) | 0x00000000;
        state.slice77 = state.slice70 ^ state.slice77;
        state.slice53 = state.slice77 ^ state.slice53;
        // Block on slice53 with slice29, slice37, slice45, slice61 and slice7. slice78 still holds
        // slice45 XOR slice29, slice110 holds slice45 AND slice29, and slice145 holds slice29 AND
        // NOT slice45.
        state.slice77 = state.slice29 ^ state.slice53;
        state.slice77 = (state.slice77 & (~(state.slice37))) | 0x00000000;
        state.slice70 = state.slice53 & state.slice110;
        state.slice70 = (state.slice70 & (~(state.slice37))) | 0x00000000;
        state.slice118 = state.slice53 & state.slice145;
        state.slice118 = state.slice78 ^ state.slice118;
        state.slice118 = (state.slice118 & (~(state.slice37))) | 0x00000000;
        // (slice53 AND slice78) XOR slice78 equals slice78 AND NOT slice53; with slice78 = 1,
        // slice53 = 1 gives 0 and slice53 = 0 gives 1.
        state.slice64 = (state.slice53 & state.slice78) | 0x00000000;
        state.slice64 = state.slice78 ^ state.slice64;
        // slice91 = slice53 AND NOT slice29 AND slice37; slice104 is computed twice as slice53 AND
        // NOT slice45 because the first copy is consumed by slice113 before the second is combined
        // with slice94.
        state.slice91 = ((~(state.slice29)) & state.slice53) | 0x00000000;
        state.slice91 = state.slice91 & state.slice37;
        state.slice104 = state.slice53 & (~(state.slice45));
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice113 = state.slice61 & state.slice113;
        state.slice104 = state.slice53 & (~(state.slice45));
        state.slice104 = state.slice94 ^ state.slice104;
        state.slice118 = state.slice104 ^ state.slice118;
        state.slice113 = state.slice118 ^ state.slice113;
        // slice113 is forced to 1 wherever slice7 is 1 before the slice104 chain is added and the
        // whole term reaches slice2.
        state.slice113 = (state.slice113 | state.slice7) | 0x00000000;
        state.slice118 = state.slice95 ^ state.slice53;
        state.slice118 = state.slice118 ^ state.slice37;
        // (slice53 AND NOT slice29) XOR slice29 equals slice53 OR slice29; it feeds slice164 with
        // bits cleared where slice37 is 1, and slice104 through slice37, slice53 and slice61.
        state.slice104 = state.slice53 & (~(state.slice29));
        state.slice104 = state.slice29 ^ state.slice104;
        state.slice164 = state.slice104 & (~(state.slice37));
        state.slice164 = state.slice78 ^ state.slice164;
        state.slice104 = state.slice37 | state.slice104;
        state.slice104 = state.slice53 ^ state.slice104;
        state.slice104 = state.slice61 & state.slice104;
        state.slice104 = state.slice164 ^ state.slice104;
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice2 = state.slice113 ^ state.slice2;
        // Block on the new slice2 with slice149, slice86, slice160 and slice10. slice113 and
        // slice104 take slice2 AND NOT slice149 as separate copies, and (slice2 AND NOT slice149)
        // XOR slice2 equals slice2 AND slice149.
        state.slice113 = (state.slice2 & (~(state.slice149))) | 0x00000000;
        state.slice104 = (state.slice2 & (~(state.slice149))) | 0x00000000;
        // slice162 still holds slice34 AND NOT slice26; its part under slice2 is forced to 1
        // wherever slice10 is 1 and stored in slice164.
        state.slice164 = state.slice162 & state.slice2;
        state.slice164 = state.slice10 | state.slice164;
        state.slice125 = state.slice2 & (~(state.slice149));
        state.slice125 = state.slice2 ^ state.slice125;
        state.slice112 = state.slice86 & (~(state.slice2));
        state.slice101 = state.slice2 & (~(state.slice160));
        state.slice101 = (state.slice101 & (~(state.slice10))) | 0x00000000;
        // slice103 starts from slice53 AND NOT slice29 plus slice110 and is folded with slice73
        // into a term gated by slice61; slice103 is then rebuilt as (slice53 AND slice110) XOR
        // slice78.
        state.slice103 = state.slice53 & (~(state.slice29));
        state.slice103 = state.slice110 ^ state.slice103;
        state.slice73 = state.slice103 ^ state.slice73;
        state.slice73 = state.slice61 & state.slice73;
        state.slice103 = (state.slice53 & state.slice110) | 0x00000000;
        state.slice103 = state.slice78 ^ state.slice103;
        // slice25 = slice53 AND slice45 feeds slice91, which is gated by slice61, combined with
        // slice70 and forced to 1 where slice7 is 1; slice25 is then widened by slice37 and
        // reaches slice73.
        state.slice25 = (state.slice53 & state.slice45) | 0x00000000;
        state.slice91 = state.slice25 ^ state.slice91;
        state.slice91 = state.slice61 & state.slice91;
        state.slice91 = state.slice70 ^ state.slice91;
        state.slice91 = state.slice7 | state.slice91;
        state.slice25 = state.slice37 | state.slice25;
        state.slice25 = state.slice64 ^ state.slice25;
        state.slice73 = state.slice25 ^ state.slice73;
        // slice95 still holds slice45 AND NOT slice29, so slice53 AND slice95 keeps only bits
        // where slice53 and slice45 are 1 and slice29 is 0 before slice29 is XORed back in.
        state.slice95 = state.slice53 & state.slice95;
        state.slice95 = state.slice29 ^ state.slice95;
        state.slice69 = state.slice95 ^ state.slice69;
        state.slice69 = state.slice61 & (~(state.slice69));
        // slice145 absorbs slice53, and slice95 is rebuilt from slice53 AND NOT slice110,
        // slice143, slice37 and slice103, finally reaching slice4 through slice87 and slice91.
        state.slice145 = state.slice145 ^ state.slice53;
        state.slice95 = (state.slice53 & (~(state.slice110))) | 0x00000000;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice95 = (state.slice37 & (~(state.slice95))) | 0x00000000;
        state.slice95 = state.slice103 ^ state.slice95;
        state.slice87 = state.slice95 ^ state.slice87;
        state.slice91 = state.slice87 ^ state.slice91;
        state.slice4 = state.slice91 ^ state.slice4;
        // Block on the new slice4 with slice26 and slice50; slice91 here reads the updated
        // slice12.
        state.slice91 = (state.slice12 & state.slice4) | 0x00000000;
        state.slice87 = state.slice4 & state.slice26;
        state.slice95 = (state.slice50 & state.slice87) | 0x00000000;
        state.slice111 = state.slice87 ^ state.slice111;
        state.slice143 = (state.slice4 & (~(state.slice26))) | 0x00000000;
        // slice4 AND NOT (slice4 AND NOT slice26) equals slice4 AND slice26, the same word as
        // slice87: slice4 = 1 with slice26 = 0 makes the inner term 1 and the result 0, and
        // slice26 = 1 gives 1.
        state.slice25 = state.slice4 & (~(((state.slice4 & (~(state.slice26))) | 0x00000000)));
        state.slice64 = (state.slice50 & (~(state.slice25))) | 0x00000000;
        state.slice70 = (state.slice50 & (~(((state.slice4 & (~(state.slice26))) | 0x00000000)))) | 0x00000000;
        // slice17, slice142, slice123 and slice158 each take slice50 AND (slice4 AND NOT slice26)
        // written out inline rather than read from slice143, so their values do not depend on when
        // slice143 is overwritten.
        state.slice17 = (state.slice50 & ((state.slice4 & (~(state.slice26))) | 0x00000000)) | 0x00000000;
        state.slice142 = (state.slice50 & ((state.slice4 & (~(state.slice26))) | 0x00000000)) | 0x00000000;
        state.slice123 = (state.slice50 & ((state.slice4 & (~(state.slice26))) | 0x00000000)) | 0x00000000;
        state.slice123 = state.slice26 ^ state.slice123;
        state.slice95 = (state.slice143 ^ state.slice95) | 0x00000000;
        state.slice158 = (state.slice50 & ((state.slice4 & (~(state.slice26))) | 0x00000000)) | 0x00000000;
        state.slice143 = (state.slice50 & (~(((state.slice4 & (~(state.slice26))) | 0x00000000)))) | 0x00000000;
        state.slice143 = state.slice26 ^ state.slice143;
        // (slice50 AND NOT slice4) XOR slice4 equals slice50 OR slice4: slice4 = 1 gives 0 XOR 1 =
        // 1, slice4 = 0 gives slice50.
        state.slice18 = (state.slice50 & ((~(state.slice4)) | 0x00000000)) | 0x00000000;
        state.slice18 = state.slice4 ^ state.slice18;
        // slice140 = slice26 XOR slice4; slice120 and slice87 split slice50 by it, slice120 taking
        // slice50 where slice140 is 0 and slice87 where it is 1, each then combined with a
        // different word.
        state.slice140 = state.slice26 ^ state.slice4;
        state.slice70 = (state.slice140 ^ state.slice70) | 0x00000000;
        state.slice120 = (state.slice50 & ((~(state.slice140)) | 0x00000000)) | 0x00000000;
        state.slice120 = state.slice87 ^ state.slice120;
        state.slice87 = (state.slice50 & state.slice140) | 0x00000000;
        state.slice87 = state.slice25 ^ state.slice87;
        // slice25 is reused first as slice26 OR slice4 for slice158 and slice64, then as slice26
        // AND NOT slice4, so slice137 = slice25 OR slice4 equals slice26 OR slice4.
        state.slice25 = state.slice26 | state.slice4;
        state.slice158 = state.slice25 ^ state.slice158;
        state.slice64 = state.slice25 ^ state.slice64;
        state.slice141 = (state.slice50 & ((~(state.slice4)) | 0x00000000)) | 0x00000000;
        state.slice141 = state.slice140 ^ state.slice141;
        state.slice79 = (state.slice50 & ((~(state.slice4)) | 0x00000000)) | 0x00000000;
        state.slice79 = state.slice25 ^ state.slice79;
        state.slice25 = (state.slice26 & ((~(state.slice4)) | 0x00000000)) | 0x00000000;
        state.slice147 = (state.slice50 & state.slice25) | 0x00000000;
        state.slice142 = state.slice25 ^ state.slice142;
        state.slice137 = state.slice25 | state.slice4;
        state.slice128 = (state.slice50 & state.slice137) | 0x00000000;
        state.slice128 = state.slice140 ^ state.slice128;
        state.slice131 = (state.slice50 & state.slice137) | 0x00000000;
        state.slice131 = state.slice26 ^ state.slice131;
        // slice94 still equals slice29 AND NOT slice45, so slice154 and the later slice94 both
        // start from the same slice53 AND NOT slice94; this copy goes through slice78, slice37 and
        // slice103 into slice69 and on to slice16.
        state.slice154 = state.slice53 & (~(state.slice94));
        state.slice154 = state.slice78 ^ state.slice154;
        state.slice154 = state.slice37 | state.slice154;
        state.slice154 = state.slice103 ^ state.slice154;
        state.slice69 = state.slice154 ^ state.slice69;
        state.slice69 = (state.slice69 & (~(state.slice7))) | 0x00000000;
        state.slice69 = state.slice73 ^ state.slice69;
        state.slice16 = state.slice69 ^ state.slice16;
        // Block on the new slice16 and slice32: (slice16 AND NOT slice32) XOR slice32 equals
        // slice16 OR slice32, and slice73, slice154 and slice103 take the AND NOT, XOR and AND;
        // for slice16 = 1, slice32 = 1 these four give 1, 0, 0 and 1.
        state.slice69 = (state.slice16 & (~(state.slice32))) | 0x00000000;
        state.slice69 = state.slice32 ^ state.slice69;
        state.slice73 = (state.slice16 & (~(state.slice32))) | 0x00000000;
        state.slice154 = state.slice32 ^ state.slice16;
        state.slice103 = (state.slice16 & state.slice32) | 0x00000000;
        state.slice94 = state.slice53 & (~(state.slice94));
        state.slice94 = state.slice110 ^ state.slice94;
        state.slice77 = state.slice94 ^ state.slice77;
        // slice94 takes slice61 where slice77 is 0, then slice77 keeps slice61 where it is 1; the
        // first step must read slice77 before the second overwrites it.
        state.slice94 = state.slice61 & (~(state.slice77));
        state.slice94 = state.slice118 ^ state.slice94;
        state.slice77 = (state.slice61 & state.slice77) | 0x00000000;
        state.slice118 = state.slice45 ^ state.slice53;
        state.slice118 = (state.slice118 & (~(state.slice37))) | 0x00000000;
        state.slice118 = state.slice145 ^ state.slice118;
        state.slice77 = state.slice118 ^ state.slice77;
        // The slice77 term is cleared wherever slice7 is 1, so at those bit positions slice22
        // absorbs only slice94.
        state.slice77 = (state.slice77 & (~(state.slice7))) | 0x00000000;
        state.slice77 = state.slice94 ^ state.slice77;
        state.slice22 = state.slice77 ^ state.slice22;
        // Block on the new slice22 with slice60 and slice30. slice77 = slice60 OR slice22, so
        // slice77 AND NOT slice60 equals slice22 AND NOT slice60 before it is widened by slice30.
        state.slice77 = (state.slice60 | state.slice22) | 0x00000000;
        state.slice48 = state.slice77 ^ state.slice48;
        state.slice94 = state.slice77 & (~(state.slice60));
        state.slice94 = (state.slice30 | state.slice94) | 0x00000000;
        // slice118 = slice22 AND slice60, so slice60 AND NOT slice118 equals slice60 AND NOT
        // slice22; slice145 and slice110 take slice30 OR slice118 as separate copies.
        state.slice118 = (state.slice22 & state.slice60) | 0x00000000;
        state.slice145 = (state.slice30 | state.slice118) | 0x00000000;
        state.slice145 = state.slice77 ^ state.slice145;
        state.slice110 = (state.slice30 | state.slice118) | 0x00000000;
        state.slice78 = state.slice60 & (~(state.slice118));
        state.slice132 = state.slice78 ^ state.slice30;
        state.slice68 = (state.slice22 ^ state.slice68) | 0x00000000;
        // slice82 = slice22 XOR slice60 feeds slice81 and slice102, which read slice77 before it
        // is reused as slice22 AND NOT slice60.
        state.slice82 = state.slice22 ^ state.slice60;
        state.slice81 = (state.slice30 | state.slice82) | 0x00000000;
        state.slice81 = state.slice118 ^ state.slice81;
        state.slice102 = state.slice82 & (~(state.slice30));
        state.slice102 = state.slice77 ^ state.slice102;
        state.slice77 = state.slice22 & (~(state.slice60));
        state.slice110 = state.slice77 ^ state.slice110;
        // slice56, slice119 and slice77 each take NOT slice30 AND slice77; slice77 is overwritten
        // last, so the two earlier reads see the same value.
        state.slice56 = (((~(state.slice30)) & state.slice77) | 0x00000000);
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice119 = (((~(state.slice30)) & state.slice77) | 0x00000000);
        state.slice77 = (((~(state.slice30)) & state.slice77) | 0x00000000);
        state.slice77 = state.slice82 ^ state.slice77;
        // slice146 still holds its value from the slice12 block; through slice88 and slice80 the
        // chain reaches slice49, and slice58 AND NOT slice88 means that where slice58 is 0 only
        // slice129 gets through.
        state.slice88 = state.slice146 ^ state.slice88;
        state.slice88 = state.slice28 | state.slice88;
        state.slice88 = state.slice80 ^ state.slice88;
        state.slice80 = (state.slice58 & (~(state.slice88))) | 0x00000000;
        state.slice80 = state.slice129 ^ state.slice80;
        state.slice49 = state.slice80 ^ state.slice49;
        // Block on the new slice49 with slice134. Each step widens or clears a stored word by
        // slice49 and combines it with another; slice138, slice72, slice150, slice144 and slice74
        // still hold their values from the slice96 block.
        state.slice138 = state.slice49 | state.slice138;
        state.slice138 = state.slice99 ^ state.slice138;
        state.slice138 = state.slice134 | state.slice138;
        state.slice72 = state.slice49 | state.slice72;
        state.slice72 = state.slice127 ^ state.slice72;
        state.slice150 = state.slice49 | state.slice150;
        state.slice150 = state.slice66 ^ state.slice150;
        state.slice150 = (state.slice150 & (~(state.slice134))) | 0x00000000;
        state.slice144 = (state.slice144 & (~(state.slice49))) | 0x00000000;
        state.slice144 = state.slice100 ^ state.slice144;
        state.slice74 = state.slice49 | state.slice74;
        state.slice74 = state.slice106 ^ state.slice74;
        state.slice74 = state.slice134 | state.slice74;
        state.slice74 = state.slice144 ^ state.slice74;
        // slice14 is updated here and read at once, as slice14 OR slice30 and as slice1 AND NOT
        // slice14, so both see the new value.
        state.slice14 = state.slice74 ^ state.slice14;
        state.slice74 = state.slice14 | state.slice30;
        state.slice144 = (state.slice1 & (~(state.slice14))) | 0x00000000;
        state.slice155 = state.slice49 | state.slice155;
        state.slice155 = state.slice163 ^ state.slice155;
        state.slice138 = state.slice155 ^ state.slice138;
        // slice0 is updated here; earlier reads of slice0 saw its value as apply began and
        // everything below sees the new one. slice138 is rebuilt as slice32 AND NOT slice0, and
        // slice8 keeps only the bits where that is 0.
        state.slice0 = state.slice138 ^ state.slice0;
        state.slice138 = (state.slice32 & (~(state.slice0))) | 0x00000000;
        state.slice138 = (state.slice8 & (~(state.slice138))) | 0x00000000;
        // slice155, slice163, slice127, slice66 and slice99 all take slice54 AND NOT slice0,
        // written in two operand orders that give the same word, with slice127 narrowed further by
        // slice30; slice106 and slice100 share slice54 AND slice0 before slice100 becomes slice30
        // AND NOT that product.
        state.slice155 = (state.slice54 & (~(state.slice0))) | 0x00000000;
        state.slice163 = (state.slice54 & (~(state.slice0))) | 0x00000000;
        state.slice106 = state.slice54 & state.slice0;
        state.slice100 = state.slice54 & state.slice0;
        state.slice100 = (state.slice30 & (~(state.slice100))) | 0x00000000;
        state.slice66 = ((~(state.slice0)) & state.slice54) | 0x00000000;
        // slice73 still holds slice16 AND NOT slice32 and is kept only where slice0 is 1, while
        // slice154, slice16 XOR slice32, is kept only where slice0 is 0.
        state.slice73 = (state.slice0 & state.slice73) | 0x00000000;
        state.slice154 = (state.slice154 & (~(state.slice0))) | 0x00000000;
        state.slice127 = (state.slice54 & (~(state.slice0))) | 0x00000000;
        state.slice127 = state.slice127 & state.slice30;
        state.slice99 = ((~(state.slice0)) & state.slice54) | 0x00000000;
        // slice13 is cleared where slice49 is 1, combined with slice153, forced to 1 where
        // slice134 is 1 and added to slice72 before reaching slice36.
        state.slice13 = (state.slice13 & (~(state.slice49))) | 0x00000000;
        state.slice13 = state.slice153 ^ state.slice13;
        state.slice13 = state.slice134 | state.slice13;
        state.slice13 = state.slice72 ^ state.slice13;
        state.slice36 = state.slice13 ^ state.slice36;
        // slice151 and slice150 carry values from the slice96 and slice49 blocks into slice105,
        // which drives the next block.
        state.slice151 = (state.slice151 & (~(state.slice49))) | 0x00000000;
        state.slice151 = state.slice126 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice105 = state.slice150 ^ state.slice105;
        // Block on the new slice105 with slice160, slice34, slice2, slice10 and slice26; here
        // slice160 is slice26 AND NOT slice34, slice114 and slice92 are slice26 OR slice34,
        // slice86 is slice34 XOR slice26 and slice33 is slice34 AND slice26.
        state.slice150 = state.slice105 & state.slice160;
        state.slice150 = (state.slice150 & (~(state.slice2))) | 0x00000000;
        state.slice151 = state.slice160 ^ state.slice105;
        state.slice151 = state.slice2 | state.slice151;
        state.slice126 = state.slice105 & state.slice34;
        state.slice126 = state.slice33 ^ state.slice126;
        state.slice33 = (state.slice126 & (~(state.slice2))) | 0x00000000;
        state.slice13 = state.slice105 & state.slice114;
        state.slice13 = state.slice2 | state.slice13;
        state.slice72 = (state.slice105 & (~(state.slice92))) | 0x00000000;
        state.slice72 = state.slice86 ^ state.slice72;
        state.slice112 = state.slice72 ^ state.slice112;
        state.slice112 = (state.slice112 & (~(state.slice10))) | 0x00000000;
        state.slice112 = state.slice150 ^ state.slice112;
        state.slice150 = state.slice105 & (~(state.slice34));
        state.slice150 = state.slice86 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        // (slice105 AND slice34) XOR slice34 equals slice34 AND NOT slice105; slice34 = 1 with
        // slice105 = 0 gives 1, and the result is then forced to 1 wherever slice2 is 1.
        state.slice150 = state.slice105 & state.slice34;
        state.slice150 = state.slice34 ^ state.slice150;
        state.slice150 = state.slice2 | state.slice150;
        // slice162, still slice34 AND NOT slice26, is narrowed by slice105 and folded into
        // slice151; it is then rebuilt from slice105 AND slice34 and slice160, cleared where
        // slice2 is 1, combined with slice126, cleared where slice10 is 1 and combined with
        // slice13.
        state.slice162 = state.slice105 & state.slice162;
        state.slice151 = state.slice162 ^ state.slice151;
        state.slice151 = state.slice151 | state.slice10;
        state.slice162 = state.slice105 & state.slice34;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice162 = (state.slice162 & (~(state.slice2))) | 0x00000000;
        state.slice162 = state.slice126 ^ state.slice162;
        state.slice162 = (state.slice162 & (~(state.slice10))) | 0x00000000;
        state.slice162 = state.slice13 ^ state.slice162;
        // slice13 is reused as slice10 AND (slice2 OR slice105); its previous value has already
        // been consumed into slice162.
        state.slice13 = state.slice2 | state.slice105;
        state.slice13 = state.slice10 & state.slice13;
        state.slice126 = (state.slice105 & (~(state.slice86))) | 0x00000000;
        state.slice126 = state.slice34 ^ state.slice126;
        state.slice153 = (state.slice2 | state.slice126) | 0x00000000;
        state.slice80 = (state.slice105 & (~(state.slice34))) | 0x00000000;
        state.slice80 = state.slice2 | state.slice80;
        state.slice80 = state.slice126 ^ state.slice80;
        // slice92 was read by slice72 earlier in this block; it is now rebuilt as (slice105 AND
        // NOT (slice26 OR slice34)) XOR slice160.
        state.slice92 = (state.slice105 & (~(state.slice92))) | 0x00000000;
        state.slice92 = state.slice160 ^ state.slice92;
        state.slice126 = state.slice105 & state.slice160;
        state.slice126 = state.slice26 ^ state.slice126;
        state.slice126 = state.slice2 | state.slice126;
        state.slice126 = state.slice72 ^ state.slice126;
        state.slice101 = state.slice126 ^ state.slice101;
        // slice126 is reused for (slice105 AND NOT slice26) XOR slice86 and feeds slice150,
        // slice13 and slice33; slice33 is forced to 1 wherever slice10 is 1 before slice92 is
        // added.
        state.slice126 = (state.slice105 & (~(state.slice26))) | 0x00000000;
        state.slice126 = state.slice86 ^ state.slice126;
        state.slice150 = state.slice126 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice10 | state.slice150;
        state.slice150 = state.slice80 ^ state.slice150;
        state.slice33 = state.slice126 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice10;
        state.slice33 = state.slice92 ^ state.slice33;
        // slice92 is rebuilt once more and cleared where slice2 is 1 before joining slice151;
        // slice114 becomes (slice105 AND (slice26 OR slice34)) XOR slice160 and passes through
        // slice153 into slice164.
        state.slice92 = (state.slice105 & (~(state.slice160))) | 0x00000000;
        state.slice92 = state.slice34 ^ state.slice92;
        state.slice92 = (state.slice92 & (~(state.slice2))) | 0x00000000;
        state.slice151 = state.slice92 ^ state.slice151;
        state.slice114 = state.slice105 & state.slice114;
        state.slice114 = state.slice160 ^ state.slice114;
        state.slice153 = state.slice114 ^ state.slice153;
        state.slice164 = state.slice153 ^ state.slice164;
        // slice58 is replaced by slice88 AND NOT slice58 and combined with slice129 into slice35,
        // which drives the last block; every earlier read of slice58 saw its value as apply began.
        state.slice58 = state.slice88 & (~(state.slice58));
        state.slice58 = state.slice129 ^ state.slice58;
        state.slice35 = state.slice58 ^ state.slice35;
        // slice161 is forced to 1 wherever slice35 is 1, combined with slice133 and gated by
        // slice43, the word updated near the top of the method.
        state.slice161 = state.slice35 | state.slice161;
        state.slice161 = state.slice133 ^ state.slice161;
        state.slice161 = state.slice161 & state.slice43;
        state.slice65 = (state.slice65 & (~(state.slice35))) | 0x00000000;
        state.slice65 = state.slice108 ^ state.slice65;
        state.slice75 = state.slice35 | state.slice75;
        state.slice75 = state.slice97 ^ state.slice75;
        // slice97 = slice19 AND NOT slice35, so slice19 AND NOT slice97 equals slice19 AND
        // slice35; slice19 = 1 with slice35 = 0 gives slice97 = 1 and slice108 = 0.
        state.slice97 = (state.slice19 & (~(state.slice35))) | 0x00000000;
        state.slice108 = (state.slice19 & (~(state.slice97))) | 0x00000000;
        // slice133, slice58 and slice108 all read slice108 before it is narrowed by slice57;
        // slice58 and slice108 briefly hold the same slice27 OR slice108.
        state.slice133 = (state.slice3 | state.slice108) | 0x00000000;
        state.slice58 = state.slice27 | state.slice108;
        state.slice108 = (state.slice27 | state.slice108) | 0x00000000;
        state.slice108 = state.slice57 & state.slice108;
        // (slice97 AND NOT slice27) XOR slice97 equals slice97 AND slice27, which slice129 then
        // narrows by slice57.
        state.slice129 = state.slice97 & (~(state.slice27));
        state.slice129 = state.slice97 ^ state.slice129;
        state.slice129 = state.slice57 & state.slice129;
        // slice157 is cleared wherever slice35 is 1, combined with slice152 and folded through
        // slice161 into slice6; every earlier read of slice6 saw its value as apply began.
        state.slice157 = (state.slice157 & (~(state.slice35))) | 0x00000000;
        state.slice157 = state.slice152 ^ state.slice157;
        state.slice161 = state.slice157 ^ state.slice161;
        state.slice6 = state.slice161 ^ state.slice6;
        // (slice6 OR slice122) XOR slice122 equals slice6 AND NOT slice122; slice157 and slice161
        // then take the same product with slice60.
        state.slice161 = (state.slice6 | state.slice122) | 0x00000000;
        state.slice161 = state.slice122 ^ state.slice161;
        state.slice157 = state.slice161 & state.slice60;
        state.slice161 = (state.slice161 & state.slice60) | 0x00000000;
        // slice152 becomes slice52 AND NOT (slice60 AND NOT slice6); slice88 is reused for slice6
        // OR slice122 and read by slice153 before being widened by slice60.
        state.slice152 = (state.slice60 & (~(state.slice6))) | 0x00000000;
        state.slice152 = (state.slice52 & (~(state.slice152))) | 0x00000000;
        state.slice88 = (state.slice6 | state.slice122) | 0x00000000;
        state.slice153 = state.slice88 & (~(state.slice60));
        state.slice88 = (state.slice60 | state.slice88) | 0x00000000;
        // slice114 and slice160 use slice35 against slice27 and slice19, gated by slice57;
        // slice160 is widened by slice3, combined with slice129 and finally cleared wherever
        // slice11 is 1.
        state.slice114 = state.slice35 ^ state.slice27;
        state.slice114 = (state.slice57 & state.slice114) | 0x00000000;
        state.slice160 = state.slice35 & (~(state.slice27));
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = (state.slice57 & ((~(state.slice160)) | 0x00000000)) | 0x00000000;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = (state.slice3 | state.slice160) | 0x00000000;
        state.slice160 = state.slice129 ^ state.slice160;
        state.slice160 = (state.slice160 & (~(state.slice11))) | 0x00000000;
        // slice130 is forced to 1 wherever slice35 is 1, combined with slice59, inverted, kept only
        // where slice43 is 1 and combined with slice65 before reaching slice135.
        state.slice130 = state.slice35 | state.slice130;
        state.slice130 = state.slice59 ^ state.slice130;
        state.slice130 = state.slice43 & (~(state.slice130));
        state.slice130 = state.slice65 ^ state.slice130;
        state.slice135 = state.slice130 ^ state.slice135;
        // slice135 gates five words in turn: slice151 and slice101 are cleared where it is 1 and
        // reach slice39 and slice45, slice112 and slice33 are set there and reach slice134 and a
        // slice33 that also absorbs slice43, and slice125 is cleared. slice101 is read before
        // being reused as slice2 AND NOT slice135.
        state.slice151 = (state.slice151 & (~(state.slice135))) | 0x00000000;
        state.slice151 = state.slice13 ^ state.slice151;
        state.slice39 = state.slice151 ^ state.slice39;
        state.slice101 = (state.slice101 & (~(state.slice135))) | 0x00000000;
        state.slice101 = state.slice164 ^ state.slice101;
        state.slice45 = state.slice101 ^ state.slice45;
        state.slice101 = (state.slice2 & (~(state.slice135))) | 0x00000000;
        state.slice112 = (state.slice135 | state.slice112) | 0x00000000;
        state.slice112 = state.slice162 ^ state.slice112;
        state.slice134 = state.slice112 ^ state.slice134;
        state.slice33 = (state.slice135 | state.slice33) | 0x00000000;
        state.slice33 = state.slice150 ^ state.slice33;
        state.slice33 = state.slice33 ^ state.slice43;
        state.slice125 = (state.slice125 & (~(state.slice135))) | 0x00000000;
        // slice76, widened by slice35, combined with slice107 and gated by slice43, is stored
        // before slice107 is reused as slice35 XOR slice19.
        state.slice76 = state.slice35 | state.slice76;
        state.slice76 = state.slice107 ^ state.slice76;
        state.slice76 = state.slice76 & state.slice43;
        state.slice107 = state.slice35 ^ state.slice19;
        state.slice159 = state.slice107 ^ state.slice159;
        // slice150 takes slice159 XOR slice57 from the updated slice159 before slice159 is widened
        // by slice57.
        state.slice150 = state.slice159 ^ state.slice57;
        state.slice159 = state.slice57 | state.slice159;
        // slice112 = slice35 AND NOT slice19 feeds slice162, slice93, slice164, slice151 and
        // slice58; slice164 and slice151 take the same slice112 AND NOT slice27 as separate
        // copies.
        state.slice112 = (state.slice35 & (~(state.slice19))) | 0x00000000;
        state.slice162 = state.slice112 ^ state.slice27;
        state.slice162 = state.slice162 ^ state.slice57;
        state.slice93 = state.slice112 ^ state.slice93;
        // slice108, holding slice57 AND (slice27 OR (slice19 AND slice35)), absorbs slice93 and is
        // cleared where slice3 is 1.
        state.slice108 = state.slice93 ^ state.slice108;
        state.slice108 = (state.slice108 & (~(state.slice3))) | 0x00000000;
        state.slice164 = (state.slice112 & (~(state.slice27))) | 0x00000000;
        state.slice151 = state.slice112 & (~(state.slice27));
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice58 = state.slice112 ^ state.slice58;
        // slice13 is reused for slice57 AND NOT slice58, read after slice58 absorbed slice112 and
        // before slice58 is narrowed by slice57.
        state.slice13 = state.slice57 & ((~(state.slice58)) | 0x00000000);
        state.slice13 = state.slice151 ^ state.slice13;
        state.slice108 = state.slice13 ^ state.slice108;
        state.slice58 = state.slice57 & state.slice58;
        // slice13 takes slice35 AND NOT slice27 twice, the value slice160 started from; the first
        // copy goes through slice97 into slice114, the second becomes slice57 AND NOT it.
        state.slice13 = state.slice35 & (~(state.slice27));
        state.slice13 = state.slice97 ^ state.slice13;
        state.slice114 = state.slice13 ^ state.slice114;
        state.slice114 = (state.slice114 & (~(state.slice3))) | 0x00000000;
        state.slice13 = state.slice35 & (~(state.slice27));
        state.slice13 = state.slice57 & ((~(state.slice13)) | 0x00000000);
        // slice151 = (slice27 OR slice35) XOR slice97 and slice130 becomes that OR slice57; this
        // is the last write, so on return the state holds it along with every other word rewritten
        // above, and no field is restored.
        state.slice151 = state.slice27 | state.slice35;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice130 = state.slice151 | state.slice57;
    }
}
