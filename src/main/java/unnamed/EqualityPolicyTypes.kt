package unnamed

// A role that EqualityPolicy's kinds play: a lookup that finds nothing (-1).
interface qn { fun b(parameter: Any?): Int }
