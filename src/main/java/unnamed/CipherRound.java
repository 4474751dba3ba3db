/*
 * Carries out one fixed pass of a boolean circuit over the integral fields of a CipherState object
 * that the instance holds by reference. transformBlock is a straight-line run of AND, OR, XOR and
 * AND-NOT steps with no branches, loops, shifts or arithmetic, so each bit position of every
 * result comes only from the same bit position of other fields. Many x-prefixed fields are updated
 * by XOR-ing a freshly built value into them, while t-prefixed fields, and some x-prefixed ones,
 * serve as registers that are overwritten and reused. Several fields are read before this pass
 * writes them, so each call depends on what the state held beforehand, and every result stays in
 * the shared state for whatever reads it next.
 */
package unnamed;

/**
 * Keeps no data of its own apart from the state reference, so every effect of transformBlock lands
 * in that shared object, and instances built on the same object see each other's writes.
 */
final class CipherRound implements BlockTransform {

    /**
     * The reference is final and fixed for the life of the instance, but the object behind it is
     * changed in place on every transformBlock call.
     */
    final CipherState state;

    /**
     * Stores the given reference as is, so the caller keeps seeing every update this round makes
     * to the object.
     */
    CipherRound(CipherState state) {
        this.state = state;
    }

    // Updates the shared state words through a fixed boolean circuit; the byte arrays are not read or written here.
    @Override
    public final void transformBlock(byte[] input, byte[] output) {

        // These opening steps read t51, t91, t79, t52 and t81 as left by earlier code before this
        // pass reassigns them further down. They must stay ahead of those reassignments, or they
        // would read this pass's values instead of the incoming ones.
        state.t91 = state.t51 ^ state.t91;
        state.t91 = state.t91 ^ state.x34;

        state.t79 = state.t91 ^ state.t79;

        // t52 becomes t81 ^ (x34 & t52) using the incoming t81, which the next group overwrites
        // with x10 ^ x64, so these two groups cannot swap places.
        state.t52 = state.x34 & state.t52;
        state.t52 = state.t81 ^ state.t52;

        state.t81 = state.x10 ^ state.x64;
        state.t91 = state.t81 ^ state.x48;

        // OR-ing x48 into t81 and then XOR-ing t81 back out leaves x48 & ~t81. Example with 4-bit
        // values: x48 = 1100 and t81 = 1010 give 1110, and 1110 ^ 1010 = 0100.
        state.t51 = state.x48 | state.t81;
        state.t51 = state.t81 ^ state.t51;

        state.t4 = state.t51 ^ state.t4;

        // x48 | t81 is computed again because t51 was just overwritten; this copy is masked by
        // ~x72, mixed with t86 and folded into t76.
        state.t51 = state.x48 | state.t81;
        state.t51 = state.t51 & ~state.x72;
        state.t51 = state.t86 ^ state.t51;

        state.t76 = state.t51 ^ state.t76;

        // t51 is rebuilt a third time from x10 & ~x48, then x64, x72 and the incoming t69, widened
        // by x56 and finally XOR-ed with the t4 value updated a few steps above.
        state.t51 = state.x10 & ~state.x48;
        state.t51 = state.x64 ^ state.t51;
        state.t51 = state.x72 | state.t51;
        state.t51 = state.t69 ^ state.t51;

        state.t51 = state.x56 | state.t51;

        state.t51 = state.t4 ^ state.t51;
        // t4 is free again once its accumulated value has gone into t51, so it is reused for a new
        // chain built from x10 ^ x26, masked by x34 and ~x72 and mixed with t52.
        state.t4 = state.x10 ^ state.x26;
        state.t4 = state.t4 & state.x34;
        state.t4 = state.t78 ^ state.t4;
        state.t4 = state.x72 & ~state.t4;

        state.t4 = state.t52 ^ state.t4;

        // The t4 result reaches x35 through t30; every later read of x35 in this method sees the
        // updated value.
        state.t30 = state.t4 ^ state.t30;

        state.x35 = state.t30 ^ state.x35;

        // t30 and t4 are reused for x35 & ~x51 and x35 | x51; both are read again only after x13
        // is updated, where they are combined with products of x13.
        state.t30 = state.x35 & ~state.x51;
        state.t4 = state.x51 | state.x35;

        // t78 = x64 & x10 is the base for several terms below; it is kept until a later step
        // replaces it with x64 & ~t78, which is x64 & ~x10.
        state.t78 = state.x64 & state.x10;
        state.t69 = state.t78 & state.x72;
        state.t69 = state.t72 ^ state.t69;
        state.t69 = state.t69 & ~state.x56;

        state.t66 = state.t78 ^ state.t66;

        state.t1 = state.t66 ^ state.t1;

        state.t1 = state.x56 | state.t1;

        // At this point t81 holds x10 ^ x64 and t91 holds x10 ^ x64 ^ x48, both set a few steps
        // earlier, so this chain uses this pass's values rather than the incoming ones.
        state.t66 = state.t78 & ~state.x48;
        state.t66 = state.t81 ^ state.t66;
        state.t66 = state.x72 | state.t66;
        state.t66 = state.t91 ^ state.t66;
        state.t16 = state.t66 ^ state.t16;
        state.t16 = state.t16 | state.x40;
        state.t16 = state.t3 ^ state.t16;

        // After x67 is updated, t16 and t3 are reused for x51 & ~x67 and x35 & ~x67; they are
        // consumed again in the block that follows the x13 update.
        state.x67 = state.t16 ^ state.x67;

        state.t16 = state.x51 & ~state.x67;
        state.t3 = state.x35 & ~state.x67;

        state.t66 = state.x48 | state.t78;
        state.t66 = state.t22 ^ state.t66;
        // t78 ^ (t78 & ~x48) equals t78 & x48. With t78 = 1100 and x48 = 1010: t78 & ~x48 = 0100
        // and 0100 ^ 1100 = 1000. This value stays in t22 until it is XOR-ed into t88.
        state.t22 = state.t78 & ~state.x48;
        state.t22 = state.t78 ^ state.t22;
        state.t81 = state.t22 & ~state.x72;
        state.t81 = state.t20 ^ state.t81;

        state.t69 = state.t81 ^ state.t69;
        state.t69 = state.t69 | state.x40;
        state.t69 = state.t51 ^ state.t69;

        // The steps that follow form many products of x69 with x15, x47 and x23, so each of them
        // relies on the x69 value just updated here.
        state.x69 = state.t69 ^ state.x69;

        state.t69 = state.x15 & state.x69;

        state.t51 = state.x15 & ~state.x69;
        state.t51 = state.t51 & state.x23;
        state.t51 = state.x69 ^ state.t51;

        state.t42 = state.x69 ^ state.t42;

        // t81 first holds x69 & ~x47; t20 and the new t81 then both take x15 & that value and are
        // equal for a moment, but t20 is kept while t81 is XOR-ed with x69 and folded into t92.
        state.t81 = state.x69 & ~state.x47;
        state.t20 = state.x15 & state.t81;

        state.t81 = state.x15 & state.t81;
        state.t81 = state.x69 ^ state.t81;

        state.t92 = state.t81 ^ state.t92;

        state.t81 = state.t81 & ~state.x23;
        state.t81 = state.x69 ^ state.t81;
        // t72 = x47 & ~x69 mirrors the x69 & ~x47 above. t86 becomes t72 ^ (x15 & t72), which is
        // t72 & ~x15, and the mask with ~x23 leaves x47 & ~x69 & ~x15 & ~x23.
        state.t72 = state.x47 & ~state.x69;

        state.t86 = state.x15 & state.t72;
        state.t86 = state.t72 ^ state.t86;
        state.t86 = state.t86 & ~state.x23;
        state.t72 = state.x15 & state.t72;
        state.t72 = state.x23 & ~state.t72;
        state.t72 = state.t42 ^ state.t72;

        // t42 is reassigned several times in this block, first to x47 | x69 and then to x47 & x69,
        // so each read of t42 must stay between the right two assignments. Here t42 & ~x69 reduces
        // to x47 & ~x69.
        state.t42 = state.x47 | state.x69;
        state.t37 = state.x15 & ~state.t42;

        state.t69 = state.t42 ^ state.t69;
        state.t69 = state.x23 & ~state.t69;

        state.t63 = state.t42 & ~state.x69;
        state.t63 = state.x15 & ~state.t63;

        state.t63 = state.t42 ^ state.t63;

        state.t42 = state.x47 & state.x69;
        state.t28 = state.t42 ^ state.x15;
        state.t28 = state.x23 | state.t28;

        // With t42 now x47 & x69, x69 & ~t42 equals x69 & ~x47. Example: x69 = 1100 and x47 = 1010
        // give t42 = 1000 and t39 = 0100. x75 is written here as a temporary, not through XOR.
        state.t39 = state.x69 & ~state.t42;
        state.t41 = state.x15 & ~state.t39;
        state.x75 = state.t41 & state.x23;
        state.t41 = state.x23 | state.t41;

        state.t41 = state.t90 ^ state.t41;

        state.t39 = state.x15 & ~state.t39;
        state.t39 = state.t42 ^ state.t39;
        state.t28 = state.t39 ^ state.t28;

        state.t23 = state.t42 ^ state.t23;
        state.t23 = state.x23 & state.t23;
        state.t23 = state.t90 ^ state.t23;

        state.t90 = state.x47 ^ state.x69;
        state.t67 = state.x15 & ~state.t90;
        state.t67 = state.t42 ^ state.t67;

        state.t69 = state.t67 ^ state.t69;

        // t90 becomes x47 ^ x69 ^ x15 and is XOR-ed into x75, which then holds that value mixed
        // with x15 & ~t39 & x23. x75 is read once more, into t41, before it is overwritten with x9
        // ^ x39.
        state.t90 = state.t90 ^ state.x15;
        state.x75 = state.t90 ^ state.x75;
        state.t88 = state.t22 ^ state.t88;

        state.t88 = state.x56 | state.t88;

        state.t88 = state.t40 ^ state.t88;
        state.t88 = state.t88 & ~state.x40;
        state.t88 = state.t76 ^ state.t88;

        // x19 is updated from a t88 chain that mixes t22, x56, t40, x40 and the t76 value that was
        // folded in near the top of the method.
        state.x19 = state.t88 ^ state.x19;

        // Because t78 holds x64 & x10, x64 & ~t78 reduces to x64 & ~x10; it is widened with x48
        // and mixed with the incoming t85.
        state.t78 = state.x64 & ~state.t78;
        state.t78 = state.x48 | state.t78;
        state.t78 = state.t85 ^ state.t78;

        state.t85 = state.x72 & ~state.t78;
        state.t85 = state.t91 ^ state.t85;

        state.x73 = state.t85 ^ state.x73;

        state.t78 = state.t78 & ~state.x72;
        state.t78 = state.t66 ^ state.t78;

        state.t1 = state.t78 ^ state.t1;
        state.t1 = state.t1 & ~state.x40;
        state.t1 = state.x73 ^ state.t1;

        // After x17 is updated, its products with x41 are copied into several fields: x73, t85 and
        // t88 all get x17 & x41, and t1 and t76 get x17 & ~x41. The copies are needed because each
        // is later changed along a different path.
        state.x17 = state.t1 ^ state.x17;
        state.t1 = state.x17 & ~state.x41;

        state.x73 = state.x17 & state.x41;
        state.t78 = state.x73 & ~state.x33;
        // t78 and t66 both hold x17 & x41 & ~x33 here; they diverge when each is XOR-ed with a
        // different term further down.
        state.t66 = state.x73 & ~state.x33;
        state.t85 = state.x17 & state.x41;

        // x17 & ~x41 and x41 never share a set bit, so their XOR equals x17 | x41. Example: x17 =
        // 1100 and x41 = 1010 give 0100 ^ 1010 = 1110.
        state.t91 = state.x17 & ~state.x41;
        state.t91 = state.x41 ^ state.t91;

        state.t88 = state.x17 & state.x41;
        state.t76 = state.x17 & ~state.x41;
        // t40 = x18 & ~x10 is read twice: it enters the t57 chain that updates x39, and it is
        // later XOR-ed into x76.
        state.t40 = state.x18 & ~state.x10;

        state.t57 = state.t40 ^ state.t57;

        state.t57 = state.t57 & ~state.x72;
        state.t57 = state.t52 ^ state.t57;

        state.t82 = state.t57 ^ state.t82;

        // The freshly updated x39 is OR-ed into the t20, t63 and t86 values prepared in the x69
        // block, so that block has to run before this one.
        state.x39 = state.t82 ^ state.x39;

        state.t20 = state.x39 | state.t20;
        state.t20 = state.t51 ^ state.t20;

        state.t63 = state.x39 | state.t63;
        state.t63 = state.t39 ^ state.t63;

        state.t86 = state.x39 | state.t86;
        state.t86 = state.t28 ^ state.t86;

        state.t74 = state.x39 ^ state.t74;
        // t28 = x9 | x39, and t39 = t28 & ~x39 reduces to x9 & ~x39. For x9 = 1100 and x39 = 1010
        // these are 1110 and 0100.
        state.t28 = state.x9 | state.x39;
        state.t39 = state.t28 & ~state.x39;
        state.t51 = state.x63 & ~state.t39;
        state.t51 = state.x9 ^ state.t51;

        // t28 and x63 & ~t28 never share a set bit, so their XOR is t28 | x63; t57 keeps the mask
        // x63 & ~t28 on its own.
        state.t82 = state.x63 & ~state.t28;
        state.t82 = state.t28 ^ state.t82;
        state.t57 = state.x63 & ~state.t28;

        state.t52 = state.x9 & state.x39;
        state.t22 = state.x63 & state.t52;
        state.t22 = state.x9 ^ state.t22;
        state.t90 = state.x63 & state.t52;
        state.t67 = state.x63 & state.t52;
        state.t67 = state.x39 ^ state.t67;

        // t12 = x9 & ~x39 is read by the lines below, several of which store x63 & t12. t12 itself
        // is overwritten last, so the earlier reads still see x9 & ~x39.
        state.t12 = state.x9 & ~state.x39;
        state.t57 = state.t12 ^ state.t57;
        state.t50 = state.x63 & state.t12;
        state.t8 = state.t12 ^ state.x63;
        state.t18 = state.x63 & state.t12;
        state.t18 = state.x39 ^ state.t18;
        state.t27 = state.x63 & state.t12;
        state.t94 = state.x63 & state.t12;
        state.t94 = state.t52 ^ state.t94;
        state.t12 = state.x63 & state.t12;

        // t42 still holds x47 & x69 from the x69 block, and t72 used just below still holds the
        // value built there; both are updated with x39 before reuse.
        state.t42 = state.t42 & ~state.x39;
        state.t42 = state.t37 ^ state.t42;

        state.t37 = state.x63 & state.x39;
        state.t37 = state.t52 ^ state.t37;

        state.t95 = state.x39 & ~state.x9;
        state.t50 = state.t95 ^ state.t50;
        state.t95 = state.x63 & state.t95;

        state.t69 = state.x39 | state.t69;
        state.t69 = state.t72 ^ state.t69;

        state.t72 = state.x63 & state.x39;
        state.t72 = state.x9 ^ state.t72;
        state.t92 = state.t92 & ~state.x39;
        state.t92 = state.t23 ^ state.t92;
        state.t41 = state.t41 & ~state.x39;
        state.t41 = state.x75 ^ state.t41;

        // x75 is reused as a temporary. x9 ^ x39 first feeds t23, t95 and t27, then x75 becomes x9
        // ^ (x63 & ~(x9 ^ x39)); that value is read into t48 before x75 is replaced from t51, x71
        // and t67.
        state.x75 = state.x9 ^ state.x39;
        state.t23 = state.x63 & ~state.x75;
        state.t95 = state.x75 ^ state.t95;

        state.t27 = state.x75 ^ state.t27;

        state.x75 = state.x63 & ~state.x75;
        state.x75 = state.x9 ^ state.x75;
        // t14 is only read in this method, so t81 here depends on whatever value the state held
        // for it beforehand.
        state.t81 = state.t81 & ~state.x39;
        state.t81 = state.t14 ^ state.t81;
        // x76 accumulates t40 and passes through t53 and t26 into x49. After that, x22 and t26
        // both hold x33 & ~x49, and t53 and x76 both hold x49 | x33, each copy going its own way
        // later.
        state.x76 = state.t40 ^ state.x76;
        state.t53 = state.x76 ^ state.t53;
        state.t26 = state.t53 ^ state.t26;
        state.t26 = state.x42 & ~state.t26;
        state.t26 = state.x22 ^ state.t26;
        state.x49 = state.t26 ^ state.x49;
        state.t26 = state.x33 & ~state.x49;
        state.x22 = state.x33 & ~state.x49;
        state.t53 = state.x49 | state.x33;
        state.x76 = state.x49 | state.x33;

        // OR-ing x26 into x10 and XOR-ing x10 back out leaves x26 & ~x10. Example: x26 = 1100 and
        // x10 = 1010 give 1110, then 0100. This feeds the t21 chain that updates x21.
        state.t40 = state.x26 | state.x10;
        state.t40 = state.x10 ^ state.t40;

        state.t40 = state.t40 & state.x34;
        state.t40 = state.t87 ^ state.t40;
        state.t21 = state.t40 ^ state.t21;
        state.t21 = state.x42 & ~state.t21;
        state.t21 = state.t79 ^ state.t21;
        state.x21 = state.t21 ^ state.x21;
        // This chain ends by updating x46, and the run that follows masks many incoming t-fields
        // with x46 or ~x46, with x70 and t61 as further gates.
        state.t35 = state.t35 & ~state.x11;
        state.t35 = state.t70 ^ state.t35;
        state.t11 = state.t35 ^ state.t11;
        state.t11 = state.x65 | state.t11;
        state.t11 = state.t55 ^ state.t11;
        state.x46 = state.t11 ^ state.x46;
        // x77 takes ((x46 & x77) ^ x27) | x70 using the incoming x77 and x27; x27 is overwritten
        // right after, so x77 must be computed first.
        state.x77 = state.x46 & state.x77;
        state.x77 = state.x27 ^ state.x77;
        state.x77 = state.x77 | state.x70;
        state.x27 = state.x46 & state.t6;
        state.x27 = state.x74 ^ state.x27;
        state.x27 = state.t61 | state.x27;
        state.t71 = state.x46 & state.t71;
        state.t71 = state.t25 ^ state.t71;
        state.t9 = state.x46 & ~state.t9;
        state.t9 = state.t59 ^ state.t9;
        state.t5 = state.x46 & state.t5;
        state.t5 = state.t7 ^ state.t5;
        state.t5 = state.t5 | state.x70;
        state.t7 = state.x46 & ~state.t49;
        state.t7 = state.t10 ^ state.t7;
        state.x27 = state.t7 ^ state.x27;
        state.t6 = state.x46 & state.t6;
        state.t6 = state.t75 ^ state.t6;
        state.t6 = state.t61 | state.t6;

        state.t56 = state.x46 & state.t56;
        state.t56 = state.t2 ^ state.t56;
        state.t56 = state.t56 & ~state.x70;
        state.t15 = state.x46 & ~state.t15;
        state.t15 = state.t0 ^ state.t15;
        state.x77 = state.t15 ^ state.x77;
        // x25 is updated from the accumulated x77, after which x77 is reused as a temporary, first
        // for x41 & x25.
        state.x25 = state.x77 ^ state.x25;
        state.x77 = state.x41 & state.x25;

        state.t88 = state.x77 ^ state.t88;
        state.t88 = state.x33 | state.t88;
        // Built on x77 = x41 & x25, t15 becomes x77 ^ (x17 & ~(x41 & ~x77)).
        state.t15 = state.x41 & ~state.x77;
        state.t15 = state.x17 & ~state.t15;
        state.t15 = state.x77 ^ state.t15;
        state.t0 = state.x17 & state.x77;
        state.t2 = state.x17 & state.x25;
        state.t75 = state.t2 & ~state.x33;
        state.t75 = state.t91 ^ state.t75;

        state.t2 = state.x33 | state.t2;

        state.t7 = state.x41 & ~state.x25;
        state.t7 = state.t7 ^ state.x17;
        state.t66 = state.t7 ^ state.t66;
        state.t66 = state.t66 & ~state.x9;

        // t10 = x25 & ~x41 is read several times before its own chain starts; t85 = t10 ^ t85
        // mixes it with the x17 & x41 copy stored in t85 earlier.
        state.t10 = state.x25 & ~state.x41;
        state.t59 = state.x17 & state.t10;
        state.t59 = state.x77 ^ state.t59;
        state.t59 = state.x33 | state.t59;
        state.t59 = state.t15 ^ state.t59;
        state.t85 = state.t10 ^ state.t85;
        state.t15 = state.t85 & ~state.x33;
        state.t15 = state.t1 ^ state.t15;
        state.t15 = state.t15 & ~state.x9;

        state.t15 = state.t75 ^ state.t15;
        state.t85 = state.x33 & ~state.t85;
        state.t85 = state.t1 ^ state.t85;

        state.t85 = state.x9 | state.t85;
        state.t75 = state.t10 & ~state.x9;
        state.t10 = state.t10 | state.x33;
        // x77 now holds x25 | x41, so t25 = x77 & ~x41 equals x25 & ~x41. For x25 = 1100 and x41 =
        // 1010 that gives 1110 and 0100.
        state.x77 = state.x25 | state.x41;
        state.t25 = state.x77 ^ state.x17;
        state.t88 = state.t25 ^ state.t88;
        state.t25 = state.x77 & ~state.x41;

        state.t76 = state.t25 ^ state.t76;
        state.x74 = state.t76 | state.x33;
        state.x74 = state.x73 ^ state.x74;
        state.x74 = state.x74 & ~state.x9;
        state.t76 = state.t76 | state.x33;
        state.t76 = state.t7 ^ state.t76;

        state.t85 = state.t76 ^ state.t85;

        state.t76 = state.x17 & ~state.x77;
        state.t76 = state.x77 ^ state.t76;
        state.t76 = state.x33 & ~state.t76;

        state.t76 = state.t91 ^ state.t76;
        state.t75 = state.t76 ^ state.t75;
        // t76 = x25 ^ x41 is XOR-ed in turn into t2, t78 and t0; each of those was prepared above,
        // so this group has to follow them.
        state.t76 = state.x25 ^ state.x41;
        state.t91 = state.x17 & state.t76;
        state.t91 = state.t25 ^ state.t91;
        state.t10 = state.t91 ^ state.t10;
        state.t10 = state.t10 & ~state.x9;
        state.t10 = state.t59 ^ state.t10;
        state.t2 = state.t76 ^ state.t2;
        state.t66 = state.t2 ^ state.t66;
        state.t78 = state.t76 ^ state.t78;
        state.t78 = state.x9 | state.t78;
        state.t78 = state.t88 ^ state.t78;
        state.t0 = state.t76 ^ state.t0;
        state.t0 = state.x33 & state.t0;
        state.t0 = state.t1 ^ state.t0;

        state.x74 = state.t0 ^ state.x74;

        // A second run masked by x46 builds t46, t49 and t38 from incoming fields; t38 is gated by
        // ~x70 and mixed with t9 before it updates x31.
        state.t46 = state.x46 & state.t46;
        state.t46 = state.t62 ^ state.t46;
        state.t6 = state.t46 ^ state.t6;
        state.t49 = state.x46 & ~state.t49;
        state.t49 = state.t64 ^ state.t49;
        state.t49 = state.t49 | state.t61;
        state.t38 = state.x46 & ~state.t38;
        state.t38 = state.t45 ^ state.t38;
        state.t38 = state.t38 & ~state.x70;
        state.t38 = state.t9 ^ state.t38;
        state.x31 = state.t38 ^ state.x31;

        // x31 gates four updates in a row, of x38, x42, x60 and x64, each combining x31 with two
        // t-fields prepared in the x69 and x39 blocks above.
        state.t42 = state.x31 & ~state.t42;
        state.t42 = state.t41 ^ state.t42;
        state.x38 = state.t42 ^ state.x38;
        state.t20 = state.t20 & state.x31;
        state.t20 = state.t81 ^ state.t20;

        state.x42 = state.t20 ^ state.x42;

        state.t63 = state.x31 & ~state.t63;
        state.t63 = state.t69 ^ state.t63;
        state.x60 = state.t63 ^ state.x60;
        state.t92 = state.x31 & ~state.t92;
        state.t92 = state.t86 ^ state.t92;
        state.x64 = state.t92 ^ state.x64;

        // t49 accumulates the x46-masked t48 chain, and x71 is updated from x68 & t49 mixed with
        // t6.
        state.t48 = state.x46 & ~state.t48;
        state.t48 = state.t73 ^ state.t48;
        state.t49 = state.t48 ^ state.t49;
        state.t48 = state.x68 & state.t49;
        state.t48 = state.t6 ^ state.t48;

        state.x71 = state.t48 ^ state.x71;

        // The new x71 now masks many of the x9, x39 and x63 terms built earlier, and the results
        // are gated by x47 and x55 before they reach x20, x18, x36 and x70.
        state.t48 = state.t94 & ~state.x71;
        state.t48 = state.x75 ^ state.t48;
        state.t48 = state.x47 & ~state.t48;

        state.x75 = state.t51 & ~state.x71;

        state.x75 = state.t67 ^ state.x75;

        state.t28 = state.t28 & ~state.x71;
        state.t28 = state.t22 ^ state.t28;
        state.t28 = state.x47 & ~state.t28;
        state.t18 = state.t18 & ~state.x71;
        state.t18 = state.t51 ^ state.t18;
        state.t22 = state.x71 & ~state.t50;
        state.t22 = state.t52 ^ state.t22;

        state.t82 = state.t82 & ~state.x71;
        state.t82 = state.x39 ^ state.t82;

        state.t28 = state.t82 ^ state.t28;
        state.t28 = state.x55 | state.t28;

        state.t82 = state.t51 & ~state.x71;
        state.t82 = state.t94 ^ state.t82;
        state.t82 = state.x47 & state.t82;

        state.t72 = state.x71 | state.t72;

        state.t72 = state.t8 ^ state.t72;
        state.t82 = state.t72 ^ state.t82;
        state.t28 = state.t82 ^ state.t28;
        state.x20 = state.t28 ^ state.x20;

        state.x74 = state.x74 & ~state.x71;
        state.x74 = state.t85 ^ state.x74;

        // After x40 is updated, every pairing of x40 and x64 is stored: x74 = x40 | x64, t28 and
        // t8 = x40 & ~x64, t82 = x40 & x64, t72 and t73 = x64 & ~x40, t67 = x40 ^ x64. Example:
        // x40 = 1100 and x64 = 1010 give 1110, 0100, 1000, 0010 and 0110.
        state.x40 = state.x74 ^ state.x40;
        state.x74 = state.x40 | state.x64;

        state.t28 = state.x74 & ~state.x64;

        state.t82 = state.x64 & state.x40;
        state.t72 = state.x64 & ~state.t82;

        state.t8 = state.x40 & ~state.x64;

        state.t67 = state.x40 ^ state.x64;

        state.t73 = state.x64 & ~state.x40;
        // t27, t39 and t15 are masked by x71 and then gated by x47 or x55; t66 receives the
        // combined value that updates x18.
        state.t27 = state.t27 & ~state.x71;
        state.t27 = state.t39 ^ state.t27;
        state.t39 = state.x71 | state.t95;
        state.t39 = state.t57 ^ state.t39;
        state.t39 = state.x47 & ~state.t39;
        state.t39 = state.t18 ^ state.t39;
        state.t15 = state.x71 | state.t15;
        state.t15 = state.t66 ^ state.t15;
        state.t15 = state.t15 ^ state.t61;
        state.t66 = state.x71 & ~state.x9;
        state.t66 = state.t94 ^ state.t66;
        state.t66 = state.x47 & state.t66;
        state.t66 = state.t22 ^ state.t66;
        state.t66 = state.x55 | state.t66;
        state.t66 = state.t39 ^ state.t66;

        state.x18 = state.t66 ^ state.x18;
        state.t90 = state.t90 & ~state.x71;
        state.t90 = state.t12 ^ state.t90;
        state.t90 = state.x47 & ~state.t90;
        state.t90 = state.x75 ^ state.t90;
        state.t37 = state.x71 | state.t37;
        state.t37 = state.t50 ^ state.t37;
        state.t48 = state.t37 ^ state.t48;
        state.t10 = state.x71 & ~state.t10;
        state.t10 = state.t85 ^ state.t10;
        state.x36 = state.t10 ^ state.x36;

        state.t10 = state.x9 & ~state.x71;
        state.t10 = state.t74 ^ state.t10;
        state.t10 = state.x47 & ~state.t10;
        state.t75 = state.t75 & ~state.x71;

        state.t75 = state.t78 ^ state.t75;
        // After x50 is updated, its products with x42 are copied into several fields. t37 = (x42 &
        // ~x50) ^ x50 equals x42 | x50: x42 = 1100 and x50 = 1010 give 0100 ^ 1010 = 1110.
        state.x50 = state.t75 ^ state.x50;
        state.t75 = state.x42 & state.x50;
        state.t78 = state.x42 & state.x50;
        state.t74 = state.x42 & ~state.x50;
        state.t85 = state.x42 & state.x50;
        state.t37 = state.x42 & ~state.x50;
        state.t37 = state.x50 ^ state.t37;
        state.t50 = state.x42 & state.x50;
        state.x75 = state.x42 & state.x50;

        state.t51 = state.x71 | state.t51;

        state.t51 = state.t23 ^ state.t51;

        state.t10 = state.t51 ^ state.t10;

        state.t10 = state.t10 & ~state.x55;

        state.t10 = state.t90 ^ state.t10;

        // t10 takes x70 ^ x40 right after x70 is updated, and it is masked by ~x32 once x32 is
        // produced.
        state.x70 = state.t10 ^ state.x70;

        state.t10 = state.x70 ^ state.x40;
        state.t52 = state.x71 | state.t52;
        state.t52 = state.t95 ^ state.t52;

        state.t52 = state.x47 & ~state.t52;

        state.t52 = state.t27 ^ state.t52;
        state.t52 = state.x55 | state.t52;
        state.t52 = state.t48 ^ state.t52;

        // t52 is mixed with x68 here and later serves as a gate in many steps of the x52 block.
        state.t52 = state.t52 ^ state.x68;
        state.t49 = state.t49 | state.x68;
        state.t49 = state.t6 ^ state.t49;
        // After x61 is updated, t6 = x61 & ~x37, so t48 = x61 & ~t6 equals x61 & x37. For x61 =
        // 1100 and x37 = 1010: t6 = 0100 and t48 = 1000.
        state.x61 = state.t49 ^ state.x61;
        state.t49 = state.x37 | state.x61;
        state.t49 = state.x45 & ~state.t49;
        state.t49 = state.x61 ^ state.t49;
        state.t6 = state.x61 & ~state.x37;
        state.t48 = state.x61 & ~state.t6;
        state.t27 = state.x53 | state.t48;
        state.t95 = state.x45 & state.t6;
        state.t95 = state.t6 ^ state.t95;
        state.t83 = state.t6 ^ state.t83;
        state.t83 = state.t83 & ~state.x53;
        state.t83 = state.t54 ^ state.t83;
        // This block combines x61, x37, x45 and x53 and gates most results with x15 and then with
        // x69 or ~x69. t54, t43, t60 and t33 are read with their incoming values before being
        // reassigned.
        state.t83 = state.x15 & state.t83;

        state.t90 = state.x45 & state.t6;
        state.t60 = state.t6 ^ state.t60;
        state.t83 = state.t60 ^ state.t83;
        state.t83 = state.t83 & ~state.x69;

        state.t60 = state.x45 & ~state.x61;
        state.t33 = state.x61 ^ state.t33;
        state.t33 = state.t33 & ~state.x53;
        state.t33 = state.x61 ^ state.t33;
        state.t33 = state.x15 & state.t33;
        state.t33 = state.t49 ^ state.t33;

        state.t33 = state.x69 | state.t33;

        state.t49 = state.x61 & ~state.x53;
        state.t49 = state.t95 ^ state.t49;
        state.t49 = state.x15 & state.t49;
        state.t49 = state.t43 ^ state.t49;

        state.t49 = state.x69 | state.t49;

        state.t43 = state.x37 & ~state.x61;
        state.t51 = state.x45 & ~state.t43;
        state.t51 = state.x61 ^ state.t51;
        state.t51 = state.x53 | state.t51;
        state.t51 = state.t90 ^ state.t51;
        state.t51 = state.x15 & state.t51;
        state.t90 = state.x45 & ~state.t43;
        state.t90 = state.t90 & ~state.x53;
        state.t23 = state.t43 & ~state.x53;
        state.t43 = state.x45 & state.t43;
        state.t43 = state.x37 ^ state.t43;
        state.t43 = state.t43 & state.x53;
        state.t43 = state.x15 & ~state.t43;

        state.t12 = state.x37 & state.x61;
        state.t66 = state.x45 & state.t12;
        state.t66 = state.x61 ^ state.t66;
        state.t66 = state.t66 & ~state.x53;
        state.t66 = state.t95 ^ state.t66;
        state.t66 = state.x15 & ~state.t66;
        state.t12 = state.t12 ^ state.x45;
        state.t12 = state.t12 & state.x53;
        state.t12 = state.t54 ^ state.t12;
        state.t12 = state.x15 & state.t12;
        // t54 is reused for x37 ^ x61 only after its incoming value has been read twice above.
        state.t54 = state.x37 ^ state.x61;
        state.t95 = state.x45 & ~state.t54;
        state.t95 = state.t48 ^ state.t95;
        state.t27 = state.t95 ^ state.t27;
        state.t12 = state.t27 ^ state.t12;
        state.t27 = state.t54 ^ state.x45;
        state.t95 = state.t27 ^ state.x53;
        state.t43 = state.t95 ^ state.t43;
        state.t33 = state.t43 ^ state.t33;

        // x12 is updated, then t37 is masked by ~x12 and t33 takes x12 & x42.
        state.x12 = state.t33 ^ state.x12;

        state.t37 = state.t37 & ~state.x12;

        state.t33 = state.x12 & state.x42;
        state.t60 = state.t54 ^ state.t60;
        state.t90 = state.t60 ^ state.t90;
        state.t66 = state.t90 ^ state.t66;
        state.t49 = state.t66 ^ state.t49;

        // After x14 is updated, its pairings with x60 are stored: t49 = x14 ^ x60, t66 = x14 |
        // x60, t90 = (x14 | x60) & ~x60 = x14 & ~x60, t60 = x14 & ~x60, t43 = x14 & x60, t95 = x60
        // & ~t43 = x60 & ~x14. The x52 block reads these.
        state.x14 = state.t49 ^ state.x14;

        state.t49 = state.x14 ^ state.x60;
        state.t66 = state.x14 | state.x60;

        state.t90 = state.t66 & ~state.x60;

        state.t60 = state.x14 & ~state.x60;

        state.t43 = state.x60 & state.x14;
        state.t95 = state.x60 & ~state.t43;

        state.t48 = state.x45 & state.t54;
        state.t48 = state.t6 ^ state.t48;
        state.t23 = state.t48 ^ state.t23;
        state.t48 = state.x15 & state.t23;
        state.t48 = state.t23 ^ state.t48;

        state.t48 = state.x69 | state.t48;

        state.t48 = state.t12 ^ state.t48;
        // Once x32 is updated, the t10 value x70 ^ x40 set earlier is masked by ~x32.
        state.x32 = state.t48 ^ state.x32;
        state.t10 = state.t10 & ~state.x32;
        state.t48 = state.x45 & ~state.t54;
        state.t48 = state.t54 ^ state.t48;
        state.t48 = state.x53 | state.t48;
        state.t48 = state.t27 ^ state.t48;
        state.t51 = state.t48 ^ state.t51;
        state.t83 = state.t51 ^ state.t83;
        state.x26 = state.t83 ^ state.x26;
        state.t58 = state.x46 & ~state.t58;
        state.t58 = state.t13 ^ state.t58;
        state.t56 = state.t58 ^ state.t56;
        // x13 is updated from the x46-masked t58 chain, and products of x13 with x35, x51, x67 and
        // x21 follow.
        state.x13 = state.t56 ^ state.x13;
        state.t80 = state.x13 | state.t80;
        state.t80 = state.t84 ^ state.t80;
        state.t80 = state.x21 & ~state.t80;
        // t84 = x35 & x13, and t56 = x13 & ~t84 equals x13 & ~x35. With x13 = 1100 and x35 = 1010
        // these are 1000 and 0100.
        state.t84 = state.x35 & state.x13;
        state.t56 = state.x13 & ~state.t84;

        state.t58 = state.x51 | state.t56;
        state.t58 = state.t84 ^ state.t58;
        state.t13 = state.x67 | state.t58;
        state.t83 = state.x67 | state.t56;
        state.t4 = state.t56 ^ state.t4;
        state.t56 = state.t56 ^ state.x51;
        state.t51 = state.x51 | state.t84;
        state.t51 = state.x13 ^ state.t51;
        state.t30 = state.t84 ^ state.t30;
        state.t30 = state.x67 | state.t30;
        state.t30 = state.t51 ^ state.t30;
        state.t51 = state.x51 | state.t84;
        state.t51 = state.t84 ^ state.t51;
        state.t51 = state.x67 | state.t51;
        state.t48 = state.x51 | state.t84;
        state.t27 = state.t32 & state.x13;
        state.t27 = state.t89 ^ state.t27;
        state.t27 = state.x21 & ~state.t27;
        state.t54 = state.x13 & ~state.x51;
        state.t12 = state.x67 | state.t54;
        state.t12 = state.t56 ^ state.t12;
        state.t32 = state.t32 & ~state.x13;
        state.t32 = state.t68 ^ state.t32;
        state.t80 = state.t32 ^ state.t80;
        state.t89 = state.x13 | state.t89;
        state.t89 = state.t47 ^ state.t89;
        state.t47 = state.x35 & ~state.x13;
        state.t34 = state.x13 | state.t34;
        state.t34 = state.t77 ^ state.t34;
        state.t27 = state.t34 ^ state.t27;
        state.t65 = state.t65 & state.x13;
        state.t65 = state.t68 ^ state.t65;
        // t68 = x35 ^ x13 is built only after its incoming value has been consumed into t65 just
        // above.
        state.t68 = state.x35 ^ state.x13;
        state.t48 = state.t68 ^ state.t48;
        state.t48 = state.t48 & ~state.x67;
        state.t34 = state.t68 & ~state.x51;
        state.t32 = state.x51 | state.t68;
        state.t32 = state.t47 ^ state.t32;
        state.t3 = state.t32 ^ state.t3;
        state.t32 = state.t68 & ~state.x51;

        state.t32 = state.x35 ^ state.t32;
        state.t29 = state.t29 & ~state.x13;
        state.t29 = state.t77 ^ state.t29;
        state.t29 = state.x21 & state.t29;
        state.t29 = state.t89 ^ state.t29;
        state.t89 = state.x67 & ~state.t29;
        state.t89 = state.t80 ^ state.t89;
        // x72 and then x62 are updated from the t89 and t29 chains, both gated by x67.
        state.x72 = state.t89 ^ state.x72;
        state.t29 = state.t29 & ~state.x67;
        state.t29 = state.t80 ^ state.t29;
        state.x62 = state.t29 ^ state.x62;
        // t29, t80 and t89 all start as x62 | x38; XOR-ing x38 back out of t89 leaves x62 & ~x38,
        // and t77 = x38 ^ x62.
        state.t29 = state.x62 | state.x38;
        state.t80 = state.x62 | state.x38;
        state.t89 = state.x62 | state.x38;
        state.t89 = state.x38 ^ state.t89;
        state.t77 = state.x38 ^ state.x62;
        state.t31 = state.t31 & ~state.x13;
        state.t31 = state.t93 ^ state.t31;
        state.t31 = state.x21 & state.t31;
        state.t31 = state.t65 ^ state.t31;
        state.t65 = state.x67 | state.t31;
        state.t65 = state.t27 ^ state.t65;

        state.x44 = state.t65 ^ state.x44;

        // t65 = x12 & ~x44, so t93 = x12 & ~t65 equals x12 & x44, the same as t47. t6 and t39 both
        // hold x44 & ~x12 & x20, and t18 and t57 both hold x20 & ~(x44 | x12).
        state.t65 = state.x12 & ~state.x44;
        state.t93 = state.x12 & ~state.t65;
        state.t47 = state.x44 & state.x12;
        state.t56 = state.x44 & ~state.x12;
        state.t23 = state.x12 | state.t56;
        state.t6 = state.t56 & state.x20;
        state.t39 = state.t56 & state.x20;
        state.t22 = state.x44 ^ state.x12;

        state.t94 = state.x44 | state.x12;
        state.t18 = state.x20 & ~state.t94;
        state.t57 = state.x20 & ~state.t94;
        state.t92 = state.t94 & state.x20;
        state.t31 = state.t31 & state.x67;
        state.t31 = state.t27 ^ state.t31;
        // x58 is updated from the x67-gated t31 chain, after which t31 is reused for products of
        // x13 with x51 and x35.
        state.x58 = state.t31 ^ state.x58;
        state.t31 = state.x13 & ~state.x51;
        state.t31 = state.t68 ^ state.t31;
        state.t51 = state.t31 ^ state.t51;
        state.t31 = state.x13 & ~state.x35;

        state.t27 = state.t31 & ~state.x51;
        state.t27 = state.t84 ^ state.t27;
        state.t86 = state.t31 & ~state.x51;
        state.t86 = state.t31 ^ state.t86;
        state.t48 = state.t86 ^ state.t48;
        state.t31 = state.t31 & ~state.x51;
        state.t31 = state.t68 ^ state.t31;
        state.t13 = state.t31 ^ state.t13;
        state.t31 = state.x13 & ~state.x51;
        state.t31 = state.t84 ^ state.t31;
        state.t31 = state.t31 & ~state.x67;
        state.t84 = state.x13 | state.x35;
        state.t31 = state.t84 ^ state.t31;
        state.t68 = state.t84 & ~state.x51;
        state.t68 = state.t84 ^ state.t68;
        state.t68 = state.x67 & state.t68;
        state.t68 = state.t54 ^ state.t68;
        state.t54 = state.x51 | state.t84;
        state.t54 = state.t84 ^ state.t54;
        state.t86 = state.x67 | state.t54;
        state.t86 = state.t58 ^ state.t86;
        state.t83 = state.t54 ^ state.t83;
        state.t58 = state.t54 & state.x67;
        state.t63 = state.t84 & ~state.x13;
        state.t16 = state.t63 ^ state.t16;
        state.t58 = state.t63 ^ state.t58;
        state.t63 = state.x67 | state.t63;
        state.t63 = state.t54 ^ state.t63;
        state.t34 = state.t84 ^ state.t34;
        state.t34 = state.x67 | state.t34;
        state.t34 = state.t4 ^ state.t34;
        state.t24 = state.x46 & ~state.t24;
        state.t24 = state.t19 ^ state.t24;
        state.t5 = state.t24 ^ state.t5;
        // After x11 is updated, t5 = (x35 & ~x11) ^ x11 equals x35 | x11. The following block
        // forms products of x11 with x33, x49, x41 and x19.
        state.x11 = state.t5 ^ state.x11;

        state.t5 = state.x35 & ~state.x11;
        state.t5 = state.x11 ^ state.t5;
        state.t24 = state.x11 & ~state.x49;
        state.t19 = state.x11 ^ state.x49;
        state.t4 = state.x11 & ~state.x33;
        state.t84 = state.t4 & ~state.x49;
        state.t53 = state.t4 ^ state.t53;
        state.t53 = state.x41 & ~state.t53;
        state.t4 = state.x11 & ~state.x19;
        state.t54 = state.x49 | state.x11;
        state.t69 = state.x33 & state.x11;
        state.t20 = state.t69 & ~state.x49;
        state.t84 = state.t69 ^ state.t84;
        state.t84 = state.x41 | state.t84;

        state.t54 = state.t69 ^ state.t54;
        state.t54 = state.t54 ^ state.x41;
        state.t81 = state.x11 & ~state.t69;
        state.t42 = state.x49 | state.t81;
        state.t41 = state.t42 & ~state.x41;
        state.t42 = state.t42 | state.x41;
        state.t24 = state.t81 ^ state.t24;
        state.t38 = state.t69 & ~state.x41;
        state.t9 = state.x11 & ~state.x41;
        state.t45 = state.x33 & ~state.x11;
        state.t46 = state.t45 & ~state.x49;
        state.t62 = state.t45 & ~state.x49;
        state.t62 = state.x11 ^ state.t62;
        state.t62 = state.x41 & state.t62;
        state.t62 = state.t81 ^ state.t62;
        state.t26 = state.t45 ^ state.t26;
        state.t26 = state.t26 & ~state.x41;
        state.t45 = state.x33 | state.x11;
        state.t46 = state.t45 ^ state.t46;
        state.t9 = state.t46 ^ state.t9;
        state.t46 = state.x49 | state.t45;
        state.t46 = state.t69 ^ state.t46;
        state.t46 = state.t46 | state.x41;
        state.t46 = state.t45 ^ state.t46;
        state.t45 = state.x49 | state.t45;
        state.t53 = state.t45 ^ state.t53;
        state.t38 = state.t45 ^ state.t38;
        state.t45 = state.t45 | state.x41;
        state.t69 = state.x11 & ~state.x49;
        state.t0 = state.t69 & ~state.x41;
        state.t0 = state.t19 ^ state.t0;
        state.t19 = state.x33 ^ state.x11;
        state.t1 = state.x49 | state.t19;
        state.t1 = state.t1 | state.x41;
        state.t76 = state.x49 | state.t19;
        state.t76 = state.x11 ^ state.t76;
        state.t1 = state.t76 ^ state.t1;

        // x22 takes x33 ^ x11 XOR-ed into its value from the x49 step and is read into t45 before
        // being overwritten with (x41 & t19 & ~x49) ^ t69.
        state.x22 = state.t19 ^ state.x22;
        state.t45 = state.x22 ^ state.t45;
        state.x22 = state.t19 & ~state.x49;
        state.x22 = state.x41 & state.x22;
        state.x22 = state.t69 ^ state.x22;
        state.x76 = state.t19 ^ state.x76;
        state.t26 = state.x76 ^ state.t26;
        state.t20 = state.t19 ^ state.t20;
        state.t84 = state.t20 ^ state.t84;
        state.t19 = state.t19 ^ state.x49;
        state.t41 = state.t19 ^ state.t41;
        state.t44 = state.t44 & ~state.x46;
        state.t44 = state.t64 ^ state.t44;
        state.t61 = state.t44 & ~state.t61;
        state.t61 = state.t71 ^ state.t61;
        state.t71 = state.x68 & state.t61;
        state.t71 = state.x27 ^ state.t71;

        // x43 is updated from x68 & t61 mixed with x27, and it then gates the t34, t63 and t83
        // chains.
        state.x43 = state.t71 ^ state.x43;

        state.t34 = state.x43 | state.t34;
        state.t34 = state.t16 ^ state.t34;
        state.t63 = state.t63 & ~state.x43;
        state.t63 = state.t58 ^ state.t63;
        state.t63 = state.x59 & ~state.t63;
        state.t58 = state.x35 & state.x43;
        state.t16 = state.t58 & ~state.x19;
        // t71 = x43 | x11, and t64 = t71 & ~x11 equals x43 & ~x11; t19, t20 and the first new
        // value of t64 all take x35 & ~t64.
        state.t71 = state.x43 | state.x11;
        state.t44 = state.t71 | state.x19;
        state.t64 = state.t71 & ~state.x11;
        state.t19 = state.x35 & ~state.t64;
        state.t20 = state.x35 & ~state.t64;
        state.t64 = state.x35 & ~state.t64;
        state.t64 = state.x11 ^ state.t64;
        state.t64 = state.t64 & ~state.x19;
        state.x76 = state.x35 & ~state.t71;
        state.x76 = state.x19 | state.x76;
        state.t69 = state.x11 & state.x43;
        state.t20 = state.t69 ^ state.t20;
        state.t76 = state.t20 & ~state.x19;
        state.t88 = state.x11 & ~state.t69;
        state.t2 = state.x35 & state.t69;
        state.t2 = state.t69 ^ state.t2;
        state.t44 = state.t2 ^ state.t44;

        state.t83 = state.t83 & ~state.x43;
        state.t83 = state.t12 ^ state.t83;
        state.t83 = state.x59 & ~state.t83;
        state.t83 = state.t34 ^ state.t83;
        // x56 is updated, and t83 is at once reused for x56 & x74.
        state.x56 = state.t83 ^ state.x56;
        state.t83 = state.x56 & state.x74;
        state.t32 = state.t32 & ~state.x43;
        state.t32 = state.t68 ^ state.t32;
        state.t32 = state.x59 & ~state.t32;

        state.t68 = state.x43 & ~state.x11;
        state.t34 = state.x35 & state.t68;
        state.t34 = state.t69 ^ state.t34;

        state.t16 = state.t34 ^ state.t16;
        // t17 and t36 are only read in this method, so these gates depend on values set outside
        // it.
        state.t16 = state.t17 & state.t16;
        state.t16 = state.t44 ^ state.t16;
        state.t16 = state.t16 & ~state.t36;

        state.t34 = state.t17 & state.t34;

        state.t44 = state.x35 & state.t68;
        state.t44 = state.t71 ^ state.t44;
        state.t44 = state.t44 | state.x19;
        state.t44 = state.t5 ^ state.t44;
        state.t44 = state.t17 & ~state.t44;

        state.t27 = state.x43 | state.t27;
        state.t27 = state.t51 ^ state.t27;
        state.t32 = state.t27 ^ state.t32;
        // x30 is updated, then t27 and t32 both take x38 & ~(x14 ^ x30).
        state.x30 = state.t32 ^ state.x30;
        state.t32 = state.x14 ^ state.x30;
        state.t27 = state.x38 & ~state.t32;

        state.t32 = state.x38 & ~state.t32;

        state.t51 = state.x30 & ~state.x14;
        state.t51 = state.x14 ^ state.t51;
        state.t5 = state.x35 & ~state.x43;
        state.t5 = state.t69 ^ state.t5;
        state.t76 = state.t5 ^ state.t76;
        state.t76 = state.t17 & ~state.t76;
        state.t5 = state.x35 & ~state.x43;
        state.t5 = state.x11 ^ state.t5;
        state.t5 = state.t5 & ~state.x19;
        state.t5 = state.t20 ^ state.t5;
        state.t5 = state.t17 & state.t5;
        state.t20 = state.x11 & ~state.x43;
        state.t69 = state.x35 & state.t20;
        state.t69 = state.x43 ^ state.t69;
        state.t69 = state.t69 | state.x19;
        state.t71 = state.t20 ^ state.x35;
        state.t12 = state.x19 & state.t71;
        state.t12 = state.t58 ^ state.t12;
        state.t12 = state.t17 & state.t12;
        state.t58 = state.t71 & ~state.x19;
        state.t4 = state.t71 ^ state.t4;
        state.t5 = state.t4 ^ state.t5;
        state.t5 = state.t5 & ~state.t36;
        state.t20 = state.x35 & state.t20;
        state.t69 = state.t20 ^ state.t69;
        state.t69 = state.t17 & state.t69;
        state.t20 = state.x43 ^ state.x11;
        state.t4 = state.x35 & ~state.t20;
        state.t4 = state.t68 ^ state.t4;
        state.t4 = state.x19 & state.t4;
        state.t4 = state.t2 ^ state.t4;
        state.t4 = state.t17 & ~state.t4;
        state.t58 = state.t20 ^ state.t58;
        state.t12 = state.t58 ^ state.t12;
        state.t12 = state.t12 | state.t36;
        state.t58 = state.t20 ^ state.x19;
        state.t76 = state.t58 ^ state.t76;
        state.t5 = state.t76 ^ state.t5;
        // This block forms products of the new x48 with x40, x70, x56, x64, x74 and x32 and gates
        // many of them with x72; x73, x65, x74 and x77 hold intermediate values in between.
        state.x48 = state.t5 ^ state.x48;
        state.t5 = state.x48 | state.x40;
        state.t5 = state.t5 & ~state.x56;
        state.t76 = state.x40 & ~state.x48;
        state.t83 = state.t76 ^ state.t83;
        state.t83 = state.x72 & ~state.t83;
        state.t76 = state.x48 | state.x40;
        state.t76 = state.x74 ^ state.t76;
        state.t58 = state.t76 & state.x56;
        state.t76 = state.t76 & state.x56;
        state.t2 = state.x48 | state.x40;
        state.t2 = state.t82 ^ state.t2;
        state.t68 = state.x56 & ~state.t2;
        state.t67 = state.x48 | state.t67;
        state.t67 = state.x40 ^ state.t67;
        state.t59 = state.x70 & ~state.x48;
        state.t59 = state.x70 ^ state.t59;
        state.t91 = state.t59 & ~state.x40;
        state.t25 = state.t59 & ~state.x32;
        state.x77 = state.x74 & ~state.x48;
        state.x77 = state.t28 ^ state.x77;
        state.t76 = state.x77 ^ state.t76;
        state.t76 = state.x72 & ~state.t76;
        state.x77 = state.x48 | state.x70;
        state.x77 = state.x70 ^ state.x77;
        state.t7 = state.x77 & state.x40;
        state.x77 = state.x77 & state.x40;
        state.x73 = state.x48 | state.t72;
        state.t11 = state.x56 | state.x73;
        state.t11 = state.t2 ^ state.t11;
        state.t83 = state.t11 ^ state.t83;
        state.t58 = state.x73 ^ state.t58;
        state.t58 = state.x72 & ~state.t58;
        state.t72 = state.x48 | state.t72;
        state.t72 = state.x74 ^ state.t72;
        state.t68 = state.t72 ^ state.t68;
        state.x73 = state.x40 & ~state.x48;
        state.x73 = state.t73 ^ state.x73;
        state.x73 = state.x73 & ~state.x56;
        state.x73 = state.t72 ^ state.x73;
        state.x73 = state.x72 & state.x73;
        state.t11 = state.t8 & ~state.x48;
        state.t11 = state.x64 ^ state.t11;
        state.t5 = state.t11 ^ state.t5;
        state.t76 = state.t5 ^ state.t76;
        state.t5 = state.t8 & ~state.x48;
        state.t2 = state.x48 | state.x70;
        state.t2 = state.x40 & ~state.t2;
        state.t2 = state.x32 | state.t2;
        state.t55 = state.x48 | state.x74;
        state.x65 = state.x48 | state.t28;
        state.x65 = state.t82 ^ state.x65;
        state.x65 = state.x56 & ~state.x65;
        state.x65 = state.t55 ^ state.x65;
        state.x73 = state.x65 ^ state.x73;
        // x74 becomes (x74 ^ x48) & x56, combined with x65 = (x48 | t28) ^ t28, which equals x48 &
        // ~t28, and then masked by x72.
        state.x74 = state.x74 ^ state.x48;
        state.x74 = state.x74 & state.x56;
        state.x65 = state.x48 | state.t28;
        state.x65 = state.t28 ^ state.x65;
        state.x74 = state.x65 ^ state.x74;
        state.x74 = state.x72 & state.x74;
        state.t55 = state.x65 & ~state.x56;
        state.t55 = state.t72 ^ state.t55;
        state.t58 = state.t55 ^ state.t58;
        state.t8 = state.t8 & ~state.x48;
        state.t8 = state.t82 ^ state.t8;
        state.t82 = state.x56 & ~state.t8;
        state.t82 = state.t67 ^ state.t82;
        state.t67 = state.x48 | state.x64;
        state.t67 = state.x56 & ~state.t67;
        state.t67 = state.t11 ^ state.t67;
        state.x74 = state.t67 ^ state.x74;
        state.t67 = state.x48 | state.x70;
        state.t11 = state.x56 & ~state.x48;
        state.t11 = state.t5 ^ state.t11;
        state.t11 = state.x72 & ~state.t11;
        state.t11 = state.t82 ^ state.t11;
        state.t82 = state.x70 ^ state.x48;
        state.t91 = state.t82 ^ state.t91;
        state.t91 = state.x32 | state.t91;
        state.t28 = state.t28 ^ state.x48;
        state.t28 = state.t28 & state.x56;
        state.t28 = state.x65 ^ state.t28;
        state.t28 = state.x72 & ~state.t28;
        state.t28 = state.t68 ^ state.t28;
        state.t68 = state.t73 ^ state.x48;
        state.t68 = state.x56 & ~state.t68;
        state.t68 = state.t8 ^ state.t68;
        state.t68 = state.x72 & state.t68;
        state.t73 = state.t73 & ~state.x48;
        state.t73 = state.x40 ^ state.t73;
        state.t73 = state.x56 & ~state.t73;
        state.t68 = state.t73 ^ state.t68;
        state.t73 = state.x70 & ~state.x48;
        state.t73 = state.x40 | state.t73;
        state.t73 = state.t82 ^ state.t73;
        state.t73 = state.x32 | state.t73;
        state.t19 = state.t20 ^ state.t19;
        state.x76 = state.t19 ^ state.x76;
        state.t44 = state.x76 ^ state.t44;
        state.x76 = state.x19 & state.t20;
        state.x76 = state.t71 ^ state.x76;
        state.t69 = state.x76 ^ state.t69;
        state.t12 = state.t69 ^ state.t12;
        // After x52 is updated, it is paired with the x14, x60, t43, t66, t90 and t49 values
        // prepared after x14, gated by t52, x44 and x36, and the block ends in updates to x55, x15
        // and x29.
        state.x52 = state.t12 ^ state.x52;
        state.t12 = state.t66 & ~state.x52;
        state.t69 = state.t66 & ~state.x52;
        state.t69 = state.t90 ^ state.t69;
        state.x76 = state.t52 & state.t69;
        state.t71 = state.t43 & ~state.x52;
        state.t71 = state.t52 & state.t71;

        state.t19 = state.t60 & ~state.x52;
        state.t19 = state.t95 ^ state.t19;
        state.t19 = state.x44 & ~state.t19;

        state.t8 = state.x52 | state.x14;
        state.t8 = state.x60 ^ state.t8;
        state.t8 = state.t52 & state.t8;
        state.x65 = state.x14 & ~state.x52;
        state.x65 = state.x60 ^ state.x65;
        state.t5 = state.x14 & ~state.x52;
        state.t5 = state.t66 ^ state.t5;
        state.t5 = state.t52 & state.t5;
        state.t55 = state.x14 & ~state.x52;
        state.t55 = state.t90 ^ state.t55;
        state.t5 = state.t55 ^ state.t5;
        state.t5 = state.x44 & ~state.t5;
        state.t55 = state.x52 | state.t43;
        state.t72 = state.t52 & ~state.t55;
        state.t35 = state.t60 ^ state.x52;
        state.t71 = state.t35 ^ state.t71;

        state.t35 = state.t66 & ~state.x52;
        state.t35 = state.x14 ^ state.t35;
        state.t35 = state.t35 | state.t52;
        state.t35 = state.x65 ^ state.t35;

        state.t70 = state.t49 ^ state.x52;
        state.t70 = state.t52 & state.t70;
        state.t70 = state.t12 ^ state.t70;
        state.t70 = state.x44 & ~state.t70;
        state.t70 = state.t35 ^ state.t70;
        state.t35 = state.x52 | state.t49;
        state.t35 = state.t52 & state.t35;
        state.t35 = state.t69 ^ state.t35;
        state.t19 = state.t35 ^ state.t19;

        state.t35 = state.x14 & ~state.x52;
        state.t35 = state.t49 ^ state.t35;
        state.t35 = state.t52 & ~state.t35;
        state.t60 = state.t60 & ~state.x52;
        state.t60 = state.t66 ^ state.t60;
        state.t66 = state.x52 | state.x14;
        state.t66 = state.t43 ^ state.t66;
        state.t66 = state.t66 | state.t52;
        state.t66 = state.t55 ^ state.t66;
        state.t66 = state.x44 & state.t66;
        state.t66 = state.t71 ^ state.t66;
        state.t66 = state.x36 & ~state.t66;
        state.t90 = state.x52 | state.t90;
        state.t90 = state.t43 ^ state.t90;
        state.x76 = state.t90 ^ state.x76;
        state.t90 = state.t95 ^ state.x52;
        state.t71 = state.t52 & state.t90;
        state.t71 = state.x65 ^ state.t71;
        state.x65 = state.t90 ^ state.t52;
        state.t5 = state.x65 ^ state.t5;
        state.t66 = state.t5 ^ state.t66;
        // t66 is mixed with t17, which this method only reads, so x15 depends in part on state set
        // before the call.
        state.t66 = state.t66 ^ state.t17;
        state.t90 = state.t52 & ~state.t90;
        state.t90 = state.t60 ^ state.t90;
        state.t90 = state.x44 & state.t90;
        state.t90 = state.t95 ^ state.t90;
        state.t90 = state.x36 & ~state.t90;
        state.t95 = state.x14 & ~state.x52;
        state.t95 = state.x14 ^ state.t95;
        state.t35 = state.t95 ^ state.t35;
        state.t35 = state.x44 & ~state.t35;
        state.t35 = state.x76 ^ state.t35;
        state.t90 = state.t35 ^ state.t90;

        state.x55 = state.t90 ^ state.x55;

        state.t90 = state.x52 | state.x60;
        state.t90 = state.t43 ^ state.t90;
        state.t8 = state.t90 ^ state.t8;
        state.t8 = state.x44 & ~state.t8;
        state.t8 = state.t71 ^ state.t8;
        state.t8 = state.t8 & state.x36;
        state.t8 = state.t70 ^ state.t8;

        // x15 was read by the x69 and x61 blocks much earlier in this pass; it is updated only
        // here, so the new value is seen only by later readers of the state.
        state.x15 = state.t8 ^ state.x15;

        state.t8 = state.x52 | state.x14;
        state.t72 = state.t8 ^ state.t72;
        state.t49 = state.t49 & ~state.x52;
        state.t49 = state.x44 & state.t49;
        state.t49 = state.t72 ^ state.t49;
        state.t49 = state.x36 & state.t49;
        state.t49 = state.t19 ^ state.t49;

        state.x29 = state.t49 ^ state.x29;
        state.t20 = state.x35 & state.t20;
        state.t20 = state.t88 ^ state.t20;
        state.t34 = state.t20 ^ state.t34;
        state.t34 = state.t36 | state.t34;
        state.t34 = state.t44 ^ state.t34;

        // After x54 is updated, the closing steps store its pairings with x62 and x38: t34 = x54 |
        // x38, t44 = (x62 | x54) & ~x38, t20 = (x62 | x54) ^ x54 = x62 & ~x54, t88 = x54 & ~x62.
        // These stay in the state when the method returns.
        state.x54 = state.t34 ^ state.x54;

        state.t34 = state.x54 | state.x38;
        state.t44 = state.x62 | state.t34;
        state.t44 = state.x38 ^ state.t44;
        state.t20 = state.x62 | state.x54;
        state.t20 = state.x54 ^ state.t20;
        state.t88 = state.x54 & ~state.x62;

    }
}
