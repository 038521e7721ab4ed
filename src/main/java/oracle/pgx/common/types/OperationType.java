/*
 * Enumerates operation kinds: vertex, edge and subquery matches, grouping, ordering, limits,
 * cartesian products, updates, deletes, inserts and projection.
 */
package oracle.pgx.common.types;

public enum OperationType {
    RootVertexMatch,
    ConstantVertexMatch,
    Subquery,
    SubqueryRootVertexMatch,
    NeighborMatch,
    Reachability,
    CommonNeighborMatch,
    EdgeMatch,
    GroupBy,
    Having,
    OrderBy,
    OrderByLimitOffset,
    LimitOffset,
    CartesianProduct,
    Update,
    Delete,
    Insert,
    Projection,
}
