package co.ixletro.pagination
