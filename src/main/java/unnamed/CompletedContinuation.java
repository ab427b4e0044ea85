/*
 * Immutable record of five fields, with field-wise equals, hashCode and toString. The mask
 * constructor nulls optional fields by bit. copy builds a new instance that keeps result,
 * onCancellation and idempotentResume from the source, while the mask decides whether
 * cancelHandler and cancelCause come from the source or from the arguments.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Bits 2, 4 and 16 null cancelHandler, onCancellation and cancelCause, and idempotentResume is
     * null whatever the mask; for example, mask 6 keeps only result and cancelCause.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Throwable cancelCause, int mask) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 16) != 0 ? null : cancelCause);
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // Copies the given instance, replacing the fields whose bits are clear in the mask.
    public static CompletedContinuation copy(CompletedContinuation source, CancelHandler cancelHandler, Throwable cancelCause, int mask) {
        Object result = source.result;
        CancelHandler handler = cancelHandler;
        if ((mask & 2) != 0) {
            handler = source.cancelHandler;
        }
        // Example: mask 2 keeps source.cancelHandler but takes the cancelCause argument, while
        // mask 18 returns a copy equal to source.
        return new CompletedContinuation(result, handler, source.onCancellation, source.idempotentResume, (mask & 16) != 0 ? source.cancelCause : cancelCause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation other = (CompletedContinuation) obj;
        // Objects.equals treats two nulls as equal, so instances whose matching fields are both
        // null still compare equal.
        return Objects.equals(this.result, other.result) && Objects.equals(this.cancelHandler, other.cancelHandler) && Objects.equals(this.onCancellation, other.onCancellation) && Objects.equals(this.idempotentResume, other.idempotentResume) && Objects.equals(this.cancelCause, other.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        int hashCode = result == null ? 0 : result.hashCode();
        CancelHandler handler = this.cancelHandler;
        int hashCode2 = handler == null ? 0 : handler.hashCode();
        Function1 cancellation = this.onCancellation;
        int hashCode3 = cancellation == null ? 0 : cancellation.hashCode();
        Object resume = this.idempotentResume;
        int hashCode4 = resume == null ? 0 : resume.hashCode();
        Throwable cause = this.cancelCause;
        // Folds the five hashes with multiplier 31, counting null as 0, so the same fields that
        // decide equals decide the hash.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
